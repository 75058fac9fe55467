/*
 * Holds static wrappers over Android calls for the availability notification channel, one-shot
 * vibration, autofill type, WebView safe browsing and a video player's audio focus setting, plus a
 * factory for FileSystemLoopException.
 */
package app.platform;

import android.app.NotificationChannel;
import android.os.VibrationEffect;
import android.view.ViewStructure;
import android.webkit.WebSettings;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.nio.file.FileSystemLoopException;

public final class SystemServiceHelper {
    public static NotificationChannel newAvailabilityChannel(String name) {
        // Uses a fixed channel id and importance 4, the same level as newHighImportanceChannel.
        // This only builds the object; registering it with NotificationManager is a separate step.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    // Amplitude -1: device default
    public static VibrationEffect oneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        // Only creates the exception; the caller decides whether to throw it.
        return new FileSystemLoopException(file);
    }

    // Autofill type 1: text
    public static void setTextAutofillType(ViewStructure viewStructure) {
        viewStructure.setAutofillType(1);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static void setAudioFocusRequest(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
}
