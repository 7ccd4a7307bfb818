// Compile-only stand-in for a barcode encoder bit array.
package bits;

public class BitBuffer {
    public int bitCount;

    public void appendBits(int value, int width) {
    }

    public boolean getBit(int index) {
        return false;
    }
}
