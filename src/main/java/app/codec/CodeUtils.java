/*
 * Static helpers for building a symbol. drawAlignment marks concentric square rings plus uneven
 * corner cells on a BitMatrix. encodeWords packs bits into words, runs an encoder over the Galois
 * field that matches the word size, and writes the words back out. stuffBits rewrites a bit stream
 * word by word. The two bit helpers each read their input buffer and return a new one.
 */
package app.codec;

import app.ads.TextureRegion;
import bits.BitBuffer;
import bits.BitMatrix;
import galois.GaloisField;

/**
 * Utiity functions for the code generation.
 */
public abstract class CodeUtils {

    /** An empty int array. */
    public static final int[] EMPTY = new int[0];

    /**
     * Draws an alignment pattern onto a bit matrix.
     */
    public static void drawAlignment(final BitMatrix matrix, final int center, final int radius) {
        // Rings sit at each even distance below radius, so radius 5 gives rings at 0, 2 and 4, the
        // one at distance 0 being the center cell itself.
        for (int i = 0; i < radius; i += 2) {
            for (int j = center - i; j <= center + i; ++j) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        // Three, two and one cells go to three corners of the square at distance radius, so no two
        // corners look alike.
        matrix.set(center - radius, center - radius);
        matrix.set(center - radius + 1, center - radius);
        matrix.set(center - radius, center - radius + 1);
        matrix.set(center + radius, center - radius);
        matrix.set(center + radius, center - radius + 1);
        matrix.set(center + radius, center + radius - 1);
    }

    /**
     * Encodes a series of words with Reed-Solomon error correction code.
     */
    public static BitBuffer encodeWords(final BitBuffer bits, final int length, final int wordSize) {
        final GaloisField field;
        switch (wordSize) {
            case 4: field = GaloisField.GF16; break;
            case 6: field = GaloisField.GF64; break;
            case 8: field = GaloisField.GF256; break;
            case 10: field = GaloisField.GF1024; break;
            case 12: field = GaloisField.GF4096; break;
            default: throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        final TextureRegion encoder = new TextureRegion(field);
        // offset is total words minus data words: length 100, word size 6 and 60 data bits give 16
        // words, 10 of them data, so offset is 6. Words after the data start as zero, and data
        // bits past the last full word are not read.
        final int offset = length / wordSize - bits.bitCount / wordSize;
        final int[] words = new int[length / wordSize];
        for (int i = 0; i < bits.bitCount / wordSize; ++i) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                if (bits.getBit(i * wordSize + j)) {
                    word |= (1 << (wordSize - j - 1));
                }
            }
            words[i] = word;
        }
        encoder.encode(words, offset);
        // The part of length that fills no whole word is written first as zero bits, so 100 bits
        // at size 6 give 4 zeros and then 96 word bits.
        final int used = length % wordSize;
        final BitBuffer codewords = new BitBuffer();
        codewords.appendBits(0, used);
        for (int i = 0; i < words.length; ++i) {
            codewords.appendBits(words[i], wordSize);
        }
        return codewords;
    }

    /**
     * Stuffs the bits so that no word is all zeros or all ones.
     */
    public static BitBuffer stuffBits(final int wordSize, final BitBuffer bits) {
        BitBuffer stuffed = new BitBuffer();
        int n = bits.bitCount;
        int m = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                // Positions past the end read as ones, so a final partial word 101 at size 6
                // becomes 101111.
                if (i + j >= n || bits.getBit(i + j)) {
                    word |= (1 << (wordSize - 1 - j));
                }
            }
            // When all bits above the lowest are ones or all are zeros, the low bit is forced to
            // the opposite value and i steps back one, so the replaced bit starts the next word.
            // For example, 111111 at size 6 is written as 111110 and its last bit is read again.
            if ((word & m) == m) {
                stuffed.appendBits(word & m, wordSize);
                --i;
            } else if ((word & m) == 0) {
                stuffed.appendBits(word | 1, wordSize);
                --i;
            } else {
                stuffed.appendBits(word, wordSize);
            }
        }
        return stuffed;
    }
}
