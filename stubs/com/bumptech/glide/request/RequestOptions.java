// Stand-in for Glide's request options (the disk cache strategy; the stand-in keeps no disk cache).
package com.bumptech.glide.request;

import imagecache.CacheStrategy;

public final class RequestOptions {
    public RequestOptions diskCacheStrategy(CacheStrategy strategy) {
        return this;
    }
}
