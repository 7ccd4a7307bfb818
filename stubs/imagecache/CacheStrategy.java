// Stand-in for Glide's disk cache strategies (accepted; the stand-in keeps no disk cache).
package imagecache;

public enum CacheStrategy {
    PRESET, PRIMARY
}
