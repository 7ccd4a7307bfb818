/*
 * Receives the result of an interstitial ad load and records it in the shared holder's first slot:
 * the loaded ad on success, null on failure, so the slot reflects the latest outcome. On success
 * it also attaches a full-screen content callback through the ad's remote handle.
 */
package ads;

import adclient.ContentCallbackBinder;
import adclient.RemoteAdHandle;

import adutil.RemoteCallLog;

import android.os.RemoteException;
import android.util.Log;

import app.ads.TaggedHolder;
import app.screens.FullScreenAdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.sm;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final TaggedHolder manager;

    public AdLoadListener(TaggedHolder manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        Log.i("AdsManager", failure.getMessage());
        this.manager.first = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd ad = (InterstitialAd) obj;
        this.manager.first = ad;
        FullScreenAdCallback callback = new FullScreenAdCallback(this, 1);
        try {
            // A null handle leaves the ad stored with no content callback, and a RemoteException
            // is only logged, so a load still counts as done.
            RemoteAdHandle remoteHandle = ((sm) ad).c;
            if (remoteHandle != null) {
                remoteHandle.setContentCallback(new ContentCallbackBinder(callback));
            }
        } catch (RemoteException e) {
            RemoteCallLog.warn("#007 Could not call remote method.", e);
        }
        Log.i("AdsManager", "onAdLoaded");
    }
}
