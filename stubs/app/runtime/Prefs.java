// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import android.content.SharedPreferences;
import android.util.SparseArray;

public class Prefs extends BaseComponent {
    public TimeStamp sessionId;

    public SparseArray<Long> getSourceTimestamps() {
        return null;
    }

    public ConsentSettings getConsent() {
        return null;
    }

    public boolean hasSessionTimedOut(long now) {
        return false;
    }

    public SharedPreferences getPreferences() {
        return null;
    }
}
