// Stand-in for Firebase Analytics: one instance whose client keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.k1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final k1_2 a = new k1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
