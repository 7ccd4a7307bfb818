// Stand-in for the ads SDK's rewarded-ad load callback.
package adloading;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class LoadListener extends AdLoadCallback {
    public abstract void onLoadFailed(LoadAdError error);

    public abstract void onLoaded(Object ad);
}
