/*
 * Runs as a WorkManager coroutine worker that posts one local notification from the input keys
 * title, msg, uri and from. On API 26 and later it creates a high-importance channel, applies the
 * configurer settings and removes its sound. It then wraps the app's launch intent, carrying the
 * uri as data and extras, in an immutable PendingIntent. The notification id comes from an MD5 hex
 * string of the title, or of the app label when the title is absent, folded into a non-negative
 * Int. Every path shown returns success.
 */
package flutter.guru.guru_worker_flutter

import adapters.NotificationChannelConfigurer
import adapters.NotificationChannelSettings

import app.callbacks4.NotificationHelper

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import java.security.MessageDigest

import app.worker.NotificationData

class NotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Log.d("NotificationWorker", "QuoteNotificationWorker doWork")
        // Declared var so the app-label fallback can replace it later.
        var title = inputData.getString("title")
        val msg = inputData.getString("msg")
        val uri = inputData.getString("uri") ?: ""
        val from = inputData.getString("from") ?: ""
        val pushData = NotificationData(uri, title, msg, from)

        val context = applicationContext
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = context.getString(R.string.local_channel_id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel()
            val name = context.getString(R.string.local_channel_name)
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            NotificationChannelConfigurer.applyDefaults(channel)
            NotificationChannelConfigurer.applyOptions(channel)
            NotificationChannelSettings.applyTo(channel)
            // Called after the three configurers, so any sound they set is cleared.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel.apply {
                description = context.getString(R.string.local_notification)
            })
        }

        val foruri = Uri.parse(uri)

        // When the package has no launch intent, the worker returns success without posting
        // anything.
        val intent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ?.setData(foruri)
            ?.putExtra("from", from)
            ?.putExtra("uri", foruri.toString()) ?: return Result.success()

        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions
                .makeBasic()
                .setPendingIntentCreatorBackgroundActivityStartMode(
                    android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                )
        } else {
            null
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            (System.currentTimeMillis() % 10000).toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            options?.toBundle()
        )

        val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon)

        val builder = NotificationCompat.Builder(context, id)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.icon)
            .setLargeIcon(largeIcon)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))

        // The notification is built before the fallback below, so the app label only affects the
        // notification id, not the displayed title.
        val builderNotification = builder.build()

        if (title == null) {
            title = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        }

        var output = ""
        val getMd5hash = try {
            val md = MessageDigest.getInstance("MD5")
            val array = md.digest(title.toByteArray())
            val sb = StringBuilder()
            for (i in array.indices) {
                // toHexString does not pad, so a byte such as 0x0A becomes "a" and the string can
                // be shorter than 32 characters.
                sb.append(Integer.toHexString(array[i].toInt() and 0xFF))
            }
            sb.toString()
        } catch (e: java.security.NoSuchAlgorithmException) {
            // If MD5 is unavailable, the string is empty, and every title then maps to the same
            // id.
            e.printStackTrace()
            ""
        }

        // hash
        output =getMd5hash

        // hashcode

        var h = 0
        for (ch in output.toCharArray()) {
            // Equivalent to h * 65599 + ch, because 64 + 65536 - 1 = 65599; overflow wraps
            // silently in Int.
            h = (h shl 6) + (h shl 16) - h + ch.code;
        }
        // Clearing the sign bit keeps the id non-negative; for example, -5 (0xFFFFFFFB) becomes
        // 2147483643.
        val key = h and Int.MAX_VALUE

        // The same title gives the same key, so a new notification with that title replaces the
        // one already shown.
        notificationManager.notify(key, builderNotification)

        return Result.success()
    }
}
