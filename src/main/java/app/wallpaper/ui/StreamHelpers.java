/*
 * Groups small static wrappers over library calls that share no state, so each can be called on
 * its own.
 */
package app.wallpaper.ui;

import android.media.MediaCodec;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class StreamHelpers {
    /**
     * Returns null for an empty Optional.
     */
    public static Object unwrapOptional(Optional optional) { return optional.orElse(null); }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Spliterator toSpliterator(Collection collection) {
        // The flags are declared, not checked, so the collection must really be ordered, free of
        // nulls and unchanged while it is traversed.
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static void removeMatching(List list, NameMatchPredicate predicate) {
        list.removeIf(predicate);
    }
}
