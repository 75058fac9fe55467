/*
 * Groups static wrappers over Android calls. They fetch a sticky broadcast without a receiver,
 * copy an audio focus request into a new builder, set a notification light color, seek media
 * precisely, control a view's focus highlight and construct a typeface builder.
 */
package app.platform;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import com.yandex.div.core.widget.DivViewWrapper;

import java.io.FileDescriptor;

public final class ReceiverAudioHelper {
    // Flag 4: receiver not exported; a null receiver only returns the sticky intent
    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        // The new builder starts with every field of the given request, so callers only change
        // what differs.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void noOp() {
    }

    public static void setRedLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(-65536);
    }

    // Mode 3: seek to the closest frame
    public static void seekToClosest(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 3);
    }

    public static void disableDefaultFocusHighlight(DivViewWrapper divViewWrapper) {
        // Turns off the default highlight that the platform draws on the wrapper when it gains
        // focus.
        divViewWrapper.setDefaultFocusHighlightEnabled(false);
    }

    public static void createTypefaceBuilder(FileDescriptor fileDescriptor) {
        new Typeface.Builder(fileDescriptor);
    }
}
