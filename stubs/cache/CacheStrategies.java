// Stand-in for Glide's disk cache strategy constants, under the name the push service uses.
package cache;

import imagecache.CacheStrategy;

public final class CacheStrategies {
    public static final CacheStrategy PRIMARY = CacheStrategy.PRIMARY;
}
