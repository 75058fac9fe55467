/*
 * Sets the channel id on a platform Notification.Builder through one static call.
 */
package app.platform;

import android.app.Notification;

public final class NotificationBuilderHelper {
    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }
}
