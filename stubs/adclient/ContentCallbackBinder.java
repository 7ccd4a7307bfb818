// Stand-in for the ads SDK's binder that carries the app's full-screen content callback to the ad.
package adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackBinder {
    final FullScreenContentCallback callback;

    public ContentCallbackBinder(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
