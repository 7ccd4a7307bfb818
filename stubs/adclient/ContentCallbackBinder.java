// Stand-in for the ads SDK's binder that carries the app's full-screen content callback to the ad.
package adclient;

import adevents.ContentEventCallback;

public final class ContentCallbackBinder {
    final ContentEventCallback callback;

    public ContentCallbackBinder(ContentEventCallback callback) {
        this.callback = callback;
    }
}
