// Stand-in for Glide's downsample strategy (accepted; the stand-in scales only to an override size).
package transform;

public enum CacheStrategy {
    DEFAULT
}
