// Stand-in for Glide's DownsampleStrategy (accepted; the stand-in scales only to an override size).
package com.bumptech.glide.load.resource.bitmap;

public enum DownsampleStrategy {
    DEFAULT
}
