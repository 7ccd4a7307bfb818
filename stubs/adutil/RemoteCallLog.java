// Stand-in for the ads SDK's logger of failed remote calls.
package adutil;

import android.util.Log;

public final class RemoteCallLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
