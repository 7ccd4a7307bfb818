package compat;

import android.app.Notification;

import channel.ChannelFactory;

/** Builder settings the push notification needs from API 26: its channel. */
public final class NotificationCompatHelper {
    public static void applyBuilderDefaults(Notification.Builder builder) {
        // Must be the id of a channel already registered with NotificationManager.
        builder.setChannelId(ChannelFactory.CHANNEL_ID);
    }
}
