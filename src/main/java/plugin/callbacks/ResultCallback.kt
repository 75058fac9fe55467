/*
 * Passes the outcome of a Google Play services Task back to a Flutter MethodChannel.Result, and
 * [method] picks how each outcome is reported. On completion, method 0 answers success(null), and
 * any other value hands the result and task to FirebaseRemoteConfigPlugin.b. On failure, the error
 * code and its details are chosen from [method].
 */
package plugin.callbacks

import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import errors.ErrorCodes
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin

class ResultCallback(
    val result: MethodChannel.Result,
    val method: Int
) : OnCompleteListener<Any?>, OnFailureListener {
    override fun onComplete(task: Task<Any?>) {
        when (method) {
            0 -> result.success(null)
            else -> FirebaseRemoteConfigPlugin.b(result, task)
        }
    }

    override fun onFailure(e: Exception) {
        // Method 1 reports FailedToIncrementAchievements. Every other value, 0 included, reports
        // FailedToGetAuthCode.
        val error = when (method) {
            1 -> ErrorCodes.errorString(PluginError.FailedToIncrementAchievements)
            else -> ErrorCodes.errorString(PluginError.FailedToGetAuthCode)
        }
        val details = when (method) {
            // For method 1, localizedMessage may be null. Other values fall back to an empty
            // string when message is null.
            1 -> e.localizedMessage
            else -> e.message.orEmpty()
        }
        result.error(error, details, null)
    }
}
