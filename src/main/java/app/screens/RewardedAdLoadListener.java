/*
 * Handles the outcome of a rewarded ad load for the unlock activity. A failure logs the error and
 * clears rewardedAd, while the progress bar stays visible. A success hides the bar, shows the
 * unlock button, stores the ad and attaches a kind-0 FullScreenAdCallback that points back to this
 * listener.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.et;
import com.quanedor.jesus.Activity.UnlockWallpaperActivity;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final UnlockWallpaperActivity activity;

    public RewardedAdLoadListener(UnlockWallpaperActivity unlockWallpaperActivity) {
        this.activity = unlockWallpaperActivity;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadError) {
        Log.d(activity.TAG, loadError.toString());
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(final Object o) {
        final et rewardedAd = (et) o;
        Log.d(activity.TAG, "Ad was loaded.");
        activity.adProgressBar.setVisibility(View.GONE);
        activity.unlockButton.setVisibility(View.VISIBLE);
        activity.rewardedAd = rewardedAd;
        final FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this, 0);
        rewardedAd.c.w = fullScreenContentCallback;
    }
}
