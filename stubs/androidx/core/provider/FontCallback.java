// Compile-only stand-in for an AndroidX core font callback.
package androidx.core.provider;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
