/*
 * Gathers unrelated one-line static wrappers over Android platform calls. They cover color space
 * bounds, notification channel creation, non-exported receiver registration, a job constraint and
 * the color space used for bitmap decoding, plus two empty methods.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class ChannelJobHelper {
    /**
     * Reads the lower bound of component 0 of the color space.
     */
    public static float getMinValue(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    // Importance 4: high
    public static NotificationChannel newHighImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }

    // Flag 4: receiver not exported
    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The call returns the current sticky Intent that matches the filter, or null when there
        // is none.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void noOp() {
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // The field only takes effect when these options are later passed to a BitmapFactory
        // decode call.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void doNothing() {
    }
}
