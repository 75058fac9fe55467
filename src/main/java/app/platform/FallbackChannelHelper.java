/*
 * Collects static wrappers over Android platform calls. They read a color space bound, look up the
 * fallback notification channel, set audio focus and job builder options and font variation
 * settings, and make two non-exported receiver registrations, one of them for the video player
 * activity's broadcast.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.media.AudioFocusRequest;

import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;

public final class FallbackChannelHelper {
    public static float getMaxValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    /**
     * Returns null when no channel with this id has been created on the manager.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Returns the same builder, so the caller can keep chaining settings.
     */
    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void noOp() {
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    // Flag 4: receiver not exported
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void registerVideoPlayerReceiver(POBVideoPlayerActivity activity, POBVideoPlayerActivity.POBVideoPlayerBroadcast broadcast, IntentFilter intentFilter) {
        // Uses the same flag 4 as registerNotExportedReceiver, registering on the activity's own
        // context.
        activity.registerReceiver(broadcast, intentFilter, 4);
    }
}
