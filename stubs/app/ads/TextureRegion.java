// Compile-only stand-in for a barcode encoder's Reed-Solomon encoder (app.codec) and a measurement event interceptor (app.runtime).
package app.ads;

import galois.GaloisField;

public class TextureRegion {
    public TextureRegion(GaloisField field) {
    }

    public void encode(int[] words, int ecWords) {
    }
}
