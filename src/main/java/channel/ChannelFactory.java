/*
 * Builds the push channel under one fixed id with high importance, and each configure method sets
 * one property on a channel the caller passes in. Android ignores most of these settings once the
 * channel has been registered with NotificationManager, so each configure call has to come before
 * createNotificationChannel.
 */
package channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/** The push notifications' channel and its settings. */
public final class ChannelFactory {
    /**
     * NotificationCompatHelper sets this same id on the notification builder, so the two must stay
     * equal.
     */
    public static final String CHANNEL_ID = "push_channel";

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
    }

    public static void configureVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureBypass(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }
}
