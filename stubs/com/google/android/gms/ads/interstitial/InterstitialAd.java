// Stand-in for the ads SDK's InterstitialAd: loads a plain interstitial and shows it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.sm;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        // The unit ID and the request are ignored.
        AdLoadCallback.deliver(callback, new sm());
    }

    public abstract void show(Activity activity);
}
