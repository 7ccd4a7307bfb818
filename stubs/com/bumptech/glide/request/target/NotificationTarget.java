// Stand-in for Glide's NotificationTarget: puts the bitmap into the RemoteViews view and refreshes the notification if it is showing.
package com.bumptech.glide.request.target;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

/**
 * Unlike Glide, which re-posts under its given id, this re-posts only a showing notification with
 * a matching when time, and skips null bitmaps.
 */
public final class NotificationTarget {
    public final Context context;
    public final int viewId;
    public final RemoteViews remoteViews;
    public final Notification notification;

    public NotificationTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification) {
        this.context = context;
        this.viewId = viewId;
        this.remoteViews = remoteViews;
        this.notification = notification;
    }

    public void onResourceReady(Bitmap bitmap) {
        if (bitmap == null) return;
        remoteViews.setImageViewBitmap(viewId, bitmap);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getNotification().when == notification.when) {
                manager.notify(posted.getTag(), posted.getId(), notification);
                return;
            }
        }
    }
}
