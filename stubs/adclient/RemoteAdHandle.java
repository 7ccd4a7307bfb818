// Stand-in for the ads SDK's handle on a loaded full-screen ad: holds the content callback and shows the plain ad.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

public class RemoteAdHandle {
    public FullScreenContentCallback w;
    private boolean shown;

    public void setContentCallback(ContentCallbackBinder binder) throws RemoteException {
        this.w = binder.callback;
    }

    /** Shows once: shown, impression, the reward if any, then dismissal; showing again fails. */
    public void show(final Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = w;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent();
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
