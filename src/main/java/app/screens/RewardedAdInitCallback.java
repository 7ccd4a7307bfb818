/*
 * Once notified of completion, shows the activity's progress bar and starts loading a rewarded ad.
 * The load uses the unit id from R.string.reward_interstital and the request from AppConfig. The
 * result goes to a RewardedAdLoadListener for that activity.
 */
package app.screens;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quanedor.jesus.Activity.UnlockWallpaperActivity;
import com.quanedor.wintersnow.R;

import callbacks.CompletionCallback;
import app.push.AppConfig;

public final class RewardedAdInitCallback implements CompletionCallback {
    public final UnlockWallpaperActivity activity;

    public RewardedAdInitCallback(UnlockWallpaperActivity unlockWallpaperActivity) {
        this.activity = unlockWallpaperActivity;
    }

    @Override
    public final void onComplete() {
        activity.adProgressBar.setVisibility(View.VISIBLE);
        RewardedAd.load(activity, activity.getString(R.string.reward_interstital), AppConfig.buildAdRequest(), new RewardedAdLoadListener(activity));
    }
}
