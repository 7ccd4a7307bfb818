package app.codec;

import bits.BitBuffer;

public final class ByteSegment extends Segment {

    /** The byte buffer position. */
    public final short start;

    /** The byte count. */
    public final short length;

    public ByteSegment(final Segment parent, final int start, final int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(final BitBuffer buffer, final byte[] input) {
        for (int i = 0; i < length; ++i) {
            // write the byte length before the first byte, and again at byte 31 for runs of at most 62 bytes
            if (i == 0 || i == 31 && length <= 62) {
                buffer.appendBits(31, 5);
                if (length > 62) {
                    buffer.appendBits(length - 31, 16);
                } else if (i == 0) {
                    buffer.appendBits(Math.min(length, 31), 5);
                } else {
                    buffer.appendBits(length - 31, 5);
                }
            }
            // encode the byte value
            buffer.appendBits(input[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
