/*
 * Two static helpers configure a notification channel's light: one switches it on, the other sets
 * its color.
 */
package adapters;

import android.app.NotificationChannel;

public final class NotificationChannelConfigurer {
    public static void applyDefaults(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    // Color -65536: red
    public static void applyOptions(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(-65536);
    }
}
