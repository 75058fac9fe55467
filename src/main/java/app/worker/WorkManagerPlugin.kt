/*
 * Lets Flutter schedule NotificationWorker jobs through WorkManager, either once or periodically,
 * and cancel them by tag. Attaching to the engine sets up the channel and stores the application
 * context, which every later WorkManager call needs. Both start methods read the same arguments
 * and pack uri, title, msg and from into the worker's input data. They also tag the request, so
 * cancelWorker can find it later. onMethodCall wraps all dispatch in a try/catch, so an exception
 * thrown by any handler becomes a Flutter error reply and never escapes to the channel.
 */
package app.worker

import android.content.Context
import android.util.Log
import androidx.annotation.NonNull
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import flutter.guru.guru_worker_flutter.NotificationWorker
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.TimeUnit

class WorkManagerPlugin : FlutterPlugin, MethodCallHandler {
    lateinit var channel: MethodChannel
    /**
     * Holds the application context, not an activity, so it remains valid for scheduling after any
     * screen goes away.
     */
    lateinit var context: Context

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "guru_worker_flutter")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        Log.d("Worker", "flutter call method:${call.method}")
        try {
            when (call.method) {
                "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
                "startOneTimeWorker" -> startOneTimeWorker(call, result)
                "startPeriodicWorker" -> startPeriodicWorker(call, result)
                "cancel" -> cancelWorker(call, result)
                else -> result.notImplemented()
            }
        } catch (e: Throwable) {
            Log.e("Worker", "flutter call ${call.method}", e)
            // If the exception has no message, toString() on null sends the text "null" as the
            // error detail.
            result.error("err", "exception", e.message.toString())
        }
    }

    fun cancelWorker(@NonNull call: MethodCall, @NonNull result: Result) {
        // A missing or null tag counts as empty and is rejected, so cancelling never targets every
        // untagged request.
        val tag = call.argument<String>("tag") ?: ""
        if (tag.isEmpty()) {
            result.error("err", "tag must not empty", "")
        } else {
            // Cancels every request carrying this tag, whether it was started as one-time or
            // periodic.
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
            result.success(true);
        }
    }

    fun startOneTimeWorker(@NonNull call: MethodCall, @NonNull result: Result) {
        // A missing or unknown workerType is answered with false, not with an error.
        val workerType = call.argument<String>("workerType")
        when (workerType) {
            "notification" -> {
                // A missing tag becomes "", and cancelWorker rejects an empty tag, so such a
                // request cannot be cancelled through this channel.
                val tag = call.argument<String>("tag") ?: ""
                // The delay is read as Number because the Flutter codec may deliver a Dart int as
                // Integer or Long. For example, 5000 becomes a 5 s delay, and a missing value
                // becomes 0, which means run as soon as possible.
                val delay = call.argument<Number>("delay")?.toLong() ?: 0L
                // Missing strings are stored as "", never null, and the alert text is stored under
                // the key "msg".
                val dataBuilder = workDataOf(
                    "uri" to (call.argument<String>("uri") ?: ""),
                    "title" to (call.argument<String>("title") ?: ""),
                    "msg" to (call.argument<String>("msg") ?: ""),
                    "from" to (call.argument<String>("from") ?: ""),
                )
                val uploadWorkRequest: WorkRequest =
                    OneTimeWorkRequestBuilder<NotificationWorker>()
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setInputData(dataBuilder)
                        .addTag(tag)
                        .build()
                // Each call enqueues a new, non-unique request, so repeated calls add duplicates
                // that share the tag.
                WorkManager.getInstance(context).enqueue(uploadWorkRequest)
                result.success(true)
            }
            else -> result.success(false)
        }
    }


    fun startPeriodicWorker(@NonNull call: MethodCall, @NonNull result: Result) {
        val workerType = call.argument<String>("workerType")
        when (workerType) {
            "notification" -> {
                val tag = call.argument<String>("tag") ?: ""
                val delay = call.argument<Number>("delay")?.toLong() ?: 0L
                // The repeat interval is in milliseconds and defaults to 0. WorkManager raises
                // intervals below its 15-minute minimum up to that minimum.
                val periodic = call.argument<Number>("periodic")?.toLong() ?: 0L
                val dataBuilder = workDataOf(
                    "uri" to (call.argument<String>("uri") ?: ""),
                    "title" to (call.argument<String>("title") ?: ""),
                    "msg" to (call.argument<String>("msg") ?: ""),
                    "from" to (call.argument<String>("from") ?: ""),
                )

                val uploadWorkRequest: WorkRequest =
                    PeriodicWorkRequestBuilder<NotificationWorker>(periodic, TimeUnit.MILLISECONDS)
                        .setConstraints(Constraints.Builder().build())
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setInputData(dataBuilder)
                        .addTag(tag)
                        .build()
                WorkManager.getInstance(context).enqueue(uploadWorkRequest)
                result.success(true)
            }
            else -> result.success(false)
        }
    }
}
