// Compile-only stand-in for a Play Services ads internal.
package signals;

import android.content.Context;
import android.webkit.WebView;

public class SignalRequester {
    public Context context;
    public WebView webView;
}
