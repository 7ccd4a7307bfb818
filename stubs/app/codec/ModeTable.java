// Compile-only stand-in for the barcode encoder's mode tables.
package app.codec;

public final class ModeTable {
    public static int[][] TRANSITIONS, CODES;
    public static String[] NAMES;
}
