// Stand-in for the ads SDK's OnUserEarnedRewardListener: told when the user earns the reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
