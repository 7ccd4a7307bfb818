// Stand-in for Glide's request manager retriever: gives the request manager for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerRetriever {
    private final Glide glide;

    RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    /**
     * A new manager on every call, unlike Glide, which reuses one per context.
     */
    public RequestManager get(Context context) {
        return new RequestManager(glide, context);
    }
}
