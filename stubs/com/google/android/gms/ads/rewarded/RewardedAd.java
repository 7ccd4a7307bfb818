// Stand-in for the ads SDK's RewardedAd: loads a plain rewarded ad (com.google.android.gms.internal.ads.et) and shows it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.et;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                listener.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                listener.onAdLoaded(new et());
            }
        });
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener rewardListener);
}
