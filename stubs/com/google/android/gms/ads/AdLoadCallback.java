// Stand-in for the ads SDK's AdLoadCallback: the base type of ad load callbacks, told of the loaded ad or the load error.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);

    /** Tells the callback on the main thread: the loaded ad, or no fill while MobileAds.failLoads is set. */
    public static void deliver(final AdLoadCallback callback, final Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
