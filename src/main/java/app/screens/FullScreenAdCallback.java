/*
 * Receives full-screen ad events and reacts according to kind. For kind 0 it logs under the unlock
 * activity's TAG. When showing fails or the ad is dismissed, it also clears that activity's
 * rewardedAd, and on dismissal it finishes the activity. For other kinds it logs under
 * "AdsManager" and, once an ad is shown, clears the manager's first field.
 */
package app.screens;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quanedor.jesus.Activity.UnlockWallpaperActivity;

import ads.AdLoadListener;

/**
 * Forwards full-screen ad events by kind: 0 targets a RewardedAdLoadListener, any other kind an
 * AdLoadListener.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * Cast on each event to the listener type that matches kind; a mismatched pair throws
     * ClassCastException at the first event.
     */
    public final AdLoadCallback target;

    public FullScreenAdCallback(final AdLoadCallback target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        switch (this.kind) {
            case 0: {
                Log.e(((RewardedAdLoadListener) this.target).activity.TAG, "Ad failed to show fullscreen content.");
                ((RewardedAdLoadListener) this.target).activity.rewardedAd = null;
                return;
            }
            // Kinds other than 0 only log this failure and clear nothing.
            default: {
                Log.d("AdsManager", "The ad failed to show.");
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0: {
                Log.d(((RewardedAdLoadListener) this.target).activity.TAG, "Ad recorded an impression.");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                Log.d(((RewardedAdLoadListener) this.target).activity.TAG, "Ad showed fullscreen content.");
                return;
            }
            default: {
                ((AdLoadListener) this.target).manager.first = null;
                Log.d("AdsManager", "The ad was shown.");
                return;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                Log.d(((RewardedAdLoadListener) this.target).activity.TAG, "Ad dismissed fullscreen content.");
                final UnlockWallpaperActivity activity = ((RewardedAdLoadListener) this.target).activity;
                // Clearing the field before finishing leaves the activity with no ad it could show
                // again.
                activity.rewardedAd = null;
                activity.finish();
                return;
            }
            default: {
                Log.d("AdsManager", "The ad was dismissed.");
                return;
            }
        }
    }
}
