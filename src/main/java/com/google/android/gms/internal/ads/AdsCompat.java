package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.widget.RemoteViews;

/** Newer-API helpers the push notification calls. */
public final class AdsCompat {
    /** API 24: the promo view is also the notification's expanded view. */
    public static void applyCustomView(Notification.Builder builder, RemoteViews view) {
        // Callers must check the API level first; older systems lack this method.
        builder.setCustomBigContentView(view);
    }
}
