package app.codec;

import bits.BitBuffer;

/**
 * Polymorphic encoding data segment.
 */
public abstract class Segment {

    /** The empty data segment. */
    public static final BitSegment EMPTY = new BitSegment(null, 0, 0);

    /** The parent segment or {@code null}. */
    public final Segment parent;

    /**
     * Creates a new segment with the given parent segment.
     *
     * @param parent the parent segment or {@code null}
     */
    public Segment(final Segment parent) {
        this.parent = parent;
    }

    /**
     * Writes the segment to the given bit buffer.
     */
    public abstract void write(BitBuffer buffer, byte[] input);
}
