// Stand-in for the ads SDK's loaded rewarded ad: showing it reports its events through its handle and grants the reward.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAdHandle;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class et extends RewardedAd {
    public final RemoteAdHandle c = new RemoteAdHandle();

    @Override
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        // The activity is ignored here, unlike the ads SDK.
        c.show(rewardListener::onUserEarnedReward);
    }
}
