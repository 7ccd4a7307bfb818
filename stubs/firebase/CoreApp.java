// Stand-in for the Firebase app: the default app and the application context it was started with.
package firebase;

import android.content.Context;

public final class CoreApp {
    private static final CoreApp DEFAULT = new CoreApp();
    public Context context;

    public static CoreApp getDefault() {
        return DEFAULT;
    }

    public static synchronized CoreApp initialize(Context context) {
        if (DEFAULT.context == null) DEFAULT.context = context.getApplicationContext();
        return DEFAULT;
    }
}
