// Stand-in for the ads SDK's interstitial load callback.
package interstitial;

import adbase.AdLoadFailure;
import adcallbacks.AdCallback;

public abstract class InterstitialLoadHandler extends AdCallback {
    public abstract void onAdFailedToLoad(AdLoadFailure failure);

    public abstract void onAdLoaded(Object ad);
}
