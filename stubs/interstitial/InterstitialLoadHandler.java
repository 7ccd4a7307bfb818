// Stand-in for the ads SDK's interstitial load callback.
package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialLoadHandler extends AdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError failure);

    public abstract void onAdLoaded(Object ad);
}
