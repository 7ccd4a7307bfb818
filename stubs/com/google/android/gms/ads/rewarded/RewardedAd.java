// Stand-in for the ads SDK's RewardedAd: loads a plain rewarded ad (com.google.android.gms.internal.ads.et) and shows it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.et;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback listener) {
        // The unit ID and the request are ignored here.
        AdLoadCallback.deliver(listener, new et());
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener rewardListener);
}
