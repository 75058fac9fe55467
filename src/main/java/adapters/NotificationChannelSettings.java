package adapters;

import android.app.NotificationChannel;

public final class NotificationChannelSettings {
    // The sound is set apart, after this call.
    public static void applyTo(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
