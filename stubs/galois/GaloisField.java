// Compile-only stand-in for a barcode encoder Galois field.
package galois;

public class GaloisField {
    public static GaloisField GF16, GF64, GF256, GF1024, GF4096;
}
