// Stand-in for the Play Services ads entry point: initialises at once and holds the test switch that fails ad loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.CompletionCallback;

public class MobileAds {
    /** When set (by a test), every ad load fails with an error instead of loading a plain ad. */
    public static boolean failLoads;

    public static void initialize(Context context, final CompletionCallback listener) {
        new Handler(Looper.getMainLooper()).post(listener::onComplete);
    }
}
