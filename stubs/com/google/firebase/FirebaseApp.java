// Stand-in for FirebaseApp: the default app and the application context it was started with.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private Context applicationContext;

    /**
     * Unlike Firebase, never throws when no default app was initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (DEFAULT.applicationContext == null) DEFAULT.applicationContext = context.getApplicationContext();
        return DEFAULT;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
