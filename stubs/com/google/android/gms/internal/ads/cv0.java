// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.concurrent.TimeUnit;

import tasks.PendingResult;

public final class cv0 {
    public static boolean i(View view) {
        return false;
    }

    public static void X(Object value) {
    }

    public static PendingResult e(Object value) {
        return null;
    }

    public static Object L0(Object future, long timeout, TimeUnit unit, Object executor) {
        return null;
    }

    public static void O0(Object future, Object callback, Object executor) {
    }
}
