// Compile-only stand-in for a Play Services ads internal.
package signals;

import android.util.Pair;

import java.util.Map;

public class SignalCache {
    public Map cachedSignals, pendingCallbacks;

    public void deliver(CachedSignal signal, Pair callback, boolean cached) {
    }
}
