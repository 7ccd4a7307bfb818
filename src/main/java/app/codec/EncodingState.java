package app.codec;

/**
 * A point in the encoder graph.
 */
public final class EncodingState {

    /** The initial encoding state. */
    public static final EncodingState START = new EncodingState(Segment.EMPTY, 0, 0, 0);

    /** The last segment added to the state. */
    public final Segment segment;

    /** The encoding mode. */
    public final int mode;

    /** The length of the currently open byte run. */
    public final int runLength;

    /** The bit length of the encoded block. */
    public final int bitCost;

    /**
     * Creates a new encoding state with the given segment, mode, run length and bit length.
     *
     * @param segment the segment
     * @param mode the encoding mode
     * @param runLength the current byte run length
     * @param bitCost the block bit length
     */
    public EncodingState(final Segment segment, final int mode, final int runLength, final int bitCost) {
        this.segment = segment;
        this.mode = mode;
        this.runLength = runLength;
        this.bitCost = bitCost;
    }

    /**
     * Extends the current byte run. If the byte run length reaches 2078 bytes, the run is closed and a new run is
     * started automatically.
     *
     * @param index the byte index
     */
    public final EncodingState extend(final int index) {
        EncodingState extended;
        Segment segment = this.segment;
        int mode = this.mode;
        int bits = this.bitCost;
        if (mode == 4 || mode == 2) {
            final int encoding = ModeTable.TRANSITIONS[mode][0];
            segment = new BitSegment(segment, encoding & 0xFFFF, encoding >> 16);
            bits += encoding >> 16;
            mode = 0;
        }
        final int length = this.runLength;
        int cost = 8;
        if (length == 0 || length == 31) {
            cost += 10;
        } else if (length == 62) {
            cost += 1;
        }
        extended = new EncodingState(segment, mode, length + 1, bits + cost);
        if (extended.runLength == 2078) {
            extended = extended.closeRun(index + 1);
        }
        return extended;
    }

    /**
     * Closes the current open byte run or returns the same state if the current run is closed already.
     *
     * @param index the byte index
     */
    public final EncodingState closeRun(final int index) {
        if (runLength == 0) {
            return this;
        }
        return new EncodingState(new ByteSegment(segment, index - runLength, runLength), mode, 0, bitCost);
    }

    /**
     * Determines whether the other encoding state can be reached from the current state.
     *
     * @param other the other encoding state
     */
    public final boolean canReach(final EncodingState other) {
        int bits = bitCost + (ModeTable.TRANSITIONS[mode][other.mode] >> 16);
        if (other.runLength > 0 && (runLength == 0 || runLength > other.runLength)) {
            bits += 10;
        }
        return bits <= other.bitCost;
    }

    /**
     * Adds a code literal to the current state.
     *
     * @param mode the code mode
     * @param code the code
     */
    public final EncodingState addLiteral(final int mode, final int code) {
        int bits = bitCost;
        Segment segment = this.segment;
        if (mode != this.mode) {
            final int encoding = ModeTable.TRANSITIONS[this.mode][mode];
            segment = new BitSegment(segment, encoding & 0xFFFF, encoding >> 16);
            bits += encoding >> 16;
        }
        final int width = mode == 2 ? 4 : 5;
        segment = new BitSegment(segment, code, width);
        bits += width;
        return new EncodingState(segment, mode, 0, bits);
    }

    /**
     * Adds a code offset to the current state.
     *
     * @param code the offset code
     * @param offset the offset
     */
    public final EncodingState addOffset(final int code, final int offset) {
        int bits = bitCost;
        Segment segment = this.segment;
        final int length = mode == 2 ? 4 : 5;
        final int literal = ModeTable.CODES[mode][code];
        segment = new BitSegment(segment, literal, length);
        bits += length;
        segment = new BitSegment(segment, offset, 5);
        bits += 5;
        return new EncodingState(segment, mode, 0, bits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTable.NAMES[mode], bitCost, runLength);
    }
}
