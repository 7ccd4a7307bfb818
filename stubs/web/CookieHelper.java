// Compile-only stand-in for a Play Services ads internal.
package web;

import android.webkit.CookieManager;

public final class CookieHelper {
    public static CookieManager getCookieManager() {
        return null;
    }
}
