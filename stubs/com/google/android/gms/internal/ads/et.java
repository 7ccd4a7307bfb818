// Stand-in for the ads SDK's rewarded ad: loads a plain ad; showing it reports its events and grants the reward.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.RemoteAdHandle;
import com.google.android.gms.ads.LoadAdError;
import adloading.LoadListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import z5.o_2;

public class et {
    public final RemoteAdHandle c = new RemoteAdHandle();

    public static void a(Context context, String adUnitId, AdRequest request, final LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                listener.onLoadFailed(new LoadAdError("No fill."));
            } else {
                listener.onLoaded(new et());
            }
        });
    }

    public void b(Activity activity, final o_2 rewardListener) {
        c.show(rewardListener::b);
    }
}
