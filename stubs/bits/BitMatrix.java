// Compile-only stand-in for a barcode encoder bit matrix.
package bits;

public class BitMatrix {
    public void set(int x, int y) {
    }
}
