// Stand-in for the ads SDK's interstitial ad: loads a plain interstitial and shows it.
package l6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.sm;
import interstitial.InterstitialLoadHandler;
import interstitial.LoadedInterstitial;
import com.google.android.gms.ads.AdRequest;

public abstract class a_2 implements LoadedInterstitial {
    public static void a(Context context, String adUnitId, AdRequest request, final InterstitialLoadHandler callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                callback.onAdLoaded(new sm());
            }
        });
    }

    public abstract void b(Activity activity);
}
