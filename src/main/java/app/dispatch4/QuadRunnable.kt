/*
 * Defers a call that needs three captured values, dispatching on the opcode in run(). Most
 * branches cast target, argument and extra and forward them to one SDK method. Opcode 0 gives a
 * new ListenTarget the next sequence number. Opcode 1 sets a database locale for a Flutter method
 * call, and opcode 12 creates an Android notification channel; both report back through a
 * MethodChannel.Result. Opcodes other than 0 to 13 all run the L7 branch.
 */
package app.dispatch4

import android.app.Activity
import android.app.NotificationManager
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.view.InputEvent
import android.view.ViewGroup

import androidx.media3.exoplayer.drm.DrmSessionEventListener

import app.guru.guru_platform_data.log.Logger
import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import app.callbacks4.NotificationHelper
import app.compat.MiscPlatformShims
import app.database.Database
import app.dispatch2.DispatchRunnable

import com.applovin.impl.s3
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.sdk.AppLovinAdLoadListener
import com.appsflyer.internal.AFi1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.local.QueryPurpose
import com.inmobi.media.D5_2
import com.inmobi.media.L7
import com.inmobi.media.R7

import io.appmetrica.analytics.impl.D0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin

import java.util.Locale

// Fused action runnable.
class QuadRunnable(
    val target: Any?,
    val opcode: Int,
    val argument: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        // firstArg holds extra and secondArg holds argument, the reverse of constructor order.
        // Several branches read argument directly, which is the same value as secondArg.
        val self = target
        val firstArg = extra
        val secondArg = argument
        when (opcode) {
            0 -> {
                val store = self as com.google.firebase.firestore.local.a_2
                // Takes the counter in store.m.a and advances it by 2, so a counter at 10 gives
                // this target 10 and leaves 12 for the next one. The same number goes into the
                // holder's b. The cast on that line also smart-casts secondArg, which makes the
                // later assignment to its a compile.
                val sequence = store.m.a
                store.m.a = sequence + 2
                (secondArg as com.google.firebase.firestore.local.a_2.a_3).b = sequence
                // This local shadows the target property for the rest of the branch and holds the
                // query purpose, not the captured object.
                val target = QueryPurpose.LISTEN
                val targetData = ListenTarget(
                    firstArg as com.google.firebase.firestore.core.B_2,
                    sequence,
                    store.a.x().i(),
                    target
                )
                secondArg.a = targetData
                store.i_3.b(targetData)
            }
            1 -> {
                val channel = secondArg as Database
                val callback = firstArg as MethodChannel.Result
                // A missing locale makes locale!! throw inside the try, so it is reported as
                // sqlite_error in the same way as a failed setLocale.
                val locale = (self as MethodCall).argument<String>("locale")
                try {
                    channel.sqliteDatabase.setLocale(Locale.forLanguageTag(locale!!))
                    callback.success(null)
                } catch (error: Exception) {
                    callback.error("sqlite_error", "Error calling setLocale: ${error.message}", null)
                }
            }
            2 -> {
                val dispatcher = self as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).B(dispatcher.a, dispatcher.b, firstArg as Exception)
            }
            3 -> {
                s3.d(self as s3, argument as String, firstArg as Runnable)
            }
            4 -> {
                AppLovinAdServiceImpl.b(self as AppLovinAdServiceImpl, argument as AppLovinError, firstArg as AppLovinAdLoadListener)
            }
            5 -> {
                com.applovin.impl.sdk.r_2.b(self as com.applovin.impl.sdk.r_2, argument as List<Any>, firstArg as InputEvent)
            }
            6 -> AFj1rSDK.e(self as AFj1rSDK, argument as AFi1bSDK, firstArg as Runnable)
            // Nothing runs here directly. The runnable from argument and the value from extra are
            // wrapped in a DispatchRunnable with opcode 20 and submitted to the executor in the
            // target's b.
            7 -> (self as com.google.firebase.concurrent.g_2).b.execute(
                DispatchRunnable(20, argument as Runnable, firstArg as com.google.firebase.concurrent.h.a)
            )
            8 -> {
                D0_2.a(self as D0_2, argument as PluginErrorDetails, firstArg as String)
            }
            9 -> {
                InternalFullscreenAd.i(self as InternalFullscreenAd, argument as Activity, firstArg as InternalFullscreenAdPresentListener)
            }
            10 -> {
                // Here target is a String rather than the plugin. It is followed by the Boolean
                // from argument and the task source from extra.
                FlutterFirebaseCorePlugin.c(
                    self as String,
                    argument as Boolean,
                    firstArg as TaskCompletionSource<Any?>
                )
            }
            11 -> FlutterFirebaseCrashlyticsPlugin.e(
                self as FlutterFirebaseCrashlyticsPlugin,
                argument as TaskCompletionSource<Any?>,
                firstArg as com.google.firebase.f
            )
            12 -> {
                val context = (self as PlatformPlugin).activity
                val callback = firstArg as MethodChannel.Result
                // Answers no_activity when the plugin has no activity. A missing channel_id
                // becomes an empty string through orEmpty and is answered as no_channel_id.
                if (context == null) {
                    callback.error("no_activity", "PlatformData requires a foreground activity", null)
                } else {
                    val manager = context.getSystemService("notification") as NotificationManager
                    val request = argument as MethodCall
                    val identifier = request.argument<String>("channel_id").orEmpty()
                    if (identifier.isEmpty()) {
                        callback.error("no_channel_id", "channel_id is empty", null)
                    } else if (Build.VERSION.SDK_INT < 26 || manager.getNotificationChannel(identifier) != null) {
                        Logger.log("createNotificationChannel channelId:$identifier already exists or not supported")
                        callback.success(true)
                    } else {
                        // Missing arguments default to importance 4, an empty title and
                        // description, and neither sound nor vibration.
                        val importance = request.argument<Int>("importance") ?: 4
                        val title = request.argument<String>("title").orEmpty()
                        val description = request.argument<String>("description").orEmpty()
                        val playSound = request.argument<Boolean>("play_sound") ?: false
                        val vibration = request.argument<Boolean>("vibration") ?: false
                        NotificationHelper.ensureChannelSupport()
                        // Importance values 0 to 4 pass through unchanged, and any other value,
                        // such as 7 or -1, becomes 5.
                        val sdkImportance = when (importance) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 5
                        }
                        val channel = MiscPlatformShims.createNotificationChannel(sdkImportance, identifier, title)
                        channel.description = description
                        channel.enableVibration(vibration)
                        // A sound is attached only when play_sound is true, and it uses the system
                        // default notification sound.
                        if (playSound) {
                            channel.setSound(
                                Settings.System.DEFAULT_NOTIFICATION_URI,
                                AudioAttributes.Builder().setUsage(5).build()
                            )
                        }
                        manager.createNotificationChannel(channel)
                        Logger.log("createNotificationChannel channelId:$identifier created")
                        callback.success(true)
                    }
                }
            }
            13 -> {
                D5_2.e(self as D5_2, argument as String, firstArg as String)
            }
            else -> {
                // Any opcode outside 0 to 13, including a negative one, reaches this call, where a
                // wrong type in target, argument or extra fails its cast.
                L7.a(self as L7, argument as R7, firstArg as ViewGroup)
            }
        }
    }
}
