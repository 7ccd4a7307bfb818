// Stand-in for the ads SDK's rewarded-ad load callback.
package adloading;

import adcallbacks.AdCallback;
import aderrors.LoadError;

public abstract class LoadListener extends AdCallback {
    public abstract void onLoadFailed(LoadError error);

    public abstract void onLoaded(Object ad);
}
