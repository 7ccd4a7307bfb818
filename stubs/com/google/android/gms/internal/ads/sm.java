// Stand-in for the ads SDK's loaded interstitial: a plain ad shown through its handle.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAdHandle;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class sm extends InterstitialAd {
    public final RemoteAdHandle c = new RemoteAdHandle();

    @Override
    public void show(Activity activity) {
        c.show(null);
    }
}
