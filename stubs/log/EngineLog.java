// Stand-in for the engine's log.
package log;

import android.util.Log;

public final class EngineLog {
    public static void debug(String message) {
        Log.d("Engine", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Engine", message, error);
    }
}
