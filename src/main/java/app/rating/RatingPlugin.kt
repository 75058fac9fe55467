/*
 * Exposes the Play in-app review flow to Flutter over a method channel. Attaching to the engine
 * creates the channel and registers this object as its handler. The activity callbacks track the
 * current Activity, which "rateApp" dereferences with !!, so that call needs an attached activity.
 * "rateApp" chains two tasks: it first requests review info, then launches the review flow with
 * it. Each outcome answers the Flutter result once, either with success or with an error.
 */
package app.rating

import android.app.Activity
import android.util.Log
import androidx.annotation.NonNull
import com.google.android.play.core.review.ReviewManagerFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class RatingPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Set only in onAttachedToEngine, so detaching before attaching would throw an
     * uninitialized-property error.
     */
    lateinit var channel: MethodChannel
    private var activity: Activity? = null

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one used on the Dart side, or calls never arrive here.
        channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "guru_rating_flutter")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
            "rateApp" -> {
                val reviewManager = ReviewManagerFactory.create(activity!!)
                val request = reviewManager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        Log.i("Rating", "ReviewInfo $task")
                        val reviewInfo = task.result
                        // The activity is read again inside the callback, so it must still be
                        // attached when the request task completes.
                        val flow = reviewManager.launchReviewFlow(activity!!, reviewInfo)
                        // Success is reported only here; an unsuccessful flow is answered by the
                        // failure listener below, so the result is not answered twice.
                        flow.addOnCompleteListener { task ->
                            Log.i("Rating", "completeListener $task")
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            if (task.isSuccessful) result.success(true)
                        }
                        flow.addOnFailureListener {e ->
                            result.error("Rating", "launchReviewFlowFail", "$e")
                        }
                    } else {
                        // There was some problem.
                        result.error("Rating", "requestReviewFlowFail", "$task")
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * Left empty, so the old activity stays referenced during a configuration change until
     * reattachment replaces it.
     */
    override fun onDetachedFromActivityForConfigChanges() {

    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

}
