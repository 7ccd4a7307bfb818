/*
 * A fixed-width field in the segment chain: write passes its value and width to appendBits and
 * ignores the input bytes.
 */
package app.codec;

import bits.BitBuffer;

public final class BitSegment extends Segment {

    /** The data value. */
    public final short value;

    /** The value bit length. */
    public final short width;

    public BitSegment(final Segment parent, final int value, final int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(final BitBuffer buffer, final byte[] input) {
        buffer.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // A guard bit above the field keeps leading zeros and substring then drops it, so value 1
        // with width 3 gives 1001, shown as <001>.
        return "<" + Integer.toBinaryString((1 << width) | ((1 << width) - 1 & value) | (1 << width)).substring(1) + ">";
    }
}
