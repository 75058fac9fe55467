/*
 * Static helpers for platform setup. They create notification channels, build audio-focus
 * requests, register broadcast receivers, set a StrictMode policy, make paths and locale ranges,
 * and decode one fixed Base64 literal. Every method is independent and keeps no state, so the
 * callers own all returned objects and the builders they pass in. The channel helpers differ only
 * in where the id, name and importance come from.
 */
package app.compat;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.StrictMode;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;

import io.flutter.plugins.firebase.messaging.JobIntentService;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Locale;

public final class MiscPlatformShims {
    /**
     * Transient gain asks for focus for a short period, unlike the permanent gain built by
     * newGainFocusBuilder.
     */
    public static AudioFocusRequest.Builder newTransientFocusBuilder() { return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT); }
    /**
     * Importance comes first in this helper's parameters but last in the constructor, so the
     * arguments are reordered here.
     */
    public static NotificationChannel createNotificationChannel(int importance, String id, String name) { return new NotificationChannel(id, name, importance); }
    /**
     * Looks up an existing channel by a fixed id on the given manager rather than creating one.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) { return nm.getNotificationChannel("com.google.android.gms.availability"); }
    /**
     * Both the channel id and the importance are fixed; only the visible name is supplied.
     */
    public static NotificationChannel createFallbackChannel(String name) { return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT); }
    public static NotificationChannel createDefaultChannel(String id, String name) { return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT); }
    public static AudioFocusRequest.Builder newGainFocusBuilder() { return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN); }
    /**
     * Exposes the binder of the engine passed in, for callers that must return it from a service
     * binding.
     */
    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl e) { return e.getBinder(); }
    /**
     * Builds a relative path from the parts, joined with the file system's separator.
     */
    public static Path createPath(String[] parts) { return Paths.get("", parts); }
    public static Locale.LanguageRange createLanguageRange(String range) { return new Locale.LanguageRange(range); }
    /**
     * RECEIVER_NOT_EXPORTED stops other apps from sending broadcasts to this receiver.
     */
    public static void registerAppReceiver(Application app, BroadcastReceiver r, IntentFilter f) { app.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED); }
    public static void registerOemReceiver(Context c, IPMiBroadcastReceiver r, IntentFilter f) { c.registerReceiver(r, f, 2); }
    /**
     * Only adds unbuffered-IO detection to the builder; the penalty is whatever the caller has set
     * on the same builder.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder b) { b.detectUnbufferedIo(); }
    /**
     * Decodes a fixed literal with the decoder passed in, so that decoder's alphabet must accept
     * the literal or decode throws IllegalArgumentException.
     */
    public static byte[] decodeBase64Literal(Base64.Decoder d) { return d.decode("eyJwcmltYXJ5S2V5SWQiOjMzMTUxOTk4MTksImtleSI6W3sia2V5RGF0YSI6eyJ0eXBlVXJsIjoidHlwZS5nb29nbGVhcGlzLmNvbS9nb29nbGUuY3J5cHRvLnRpbmsuRWNkc2FQdWJsaWNLZXkiLCJ2YWx1ZSI6IkVnWUlBeEFDR0FFYUlRQVNoRGZwOUM5QjcrMU1nMmJQbHJ5WExPOHVScDd6YWZJMldSYURmR1ZqVmlJaEFJNFZzTmVrcCs0bVY0d2toZlhVb3pQZWs5TjgxcUdIK2plNnhjOFpoQkhQIiwia2V5TWF0ZXJpYWxUeXBlIjoiQVNZTU1FVFJJQ19QVUJMSUMifSwic3RhdHVzIjoiRU5BQkxFRCIsImtleUlkIjozMzE1MTk5ODE5LCJvdXRwdXRQcmVmaXhUeXBlIjoiVElOSyJ9XX0="); }
}
