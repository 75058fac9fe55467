package app.dynamiclink

import app.errors.ErrorCodes
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin

/**
 * Reports task outcomes to a Flutter [MethodChannel.Result]. [kind] selects the failure body:
 *
 * - 0: a `GET_DYNAMIC_LINK_FAILED` error carrying the exception message.
 * - 1: the [PluginError.FailedToLoadAchievements] code with the exception's localized message.
 * - otherwise: the [PluginError.FailedToGetPlayerProfileImage] code with the exception's localized message.
 *
 * A completed [Task] is forwarded to [FlutterFirebaseCrashlyticsPlugin.h].
 */
class CrashlyticsFailureListener(
    @JvmField val result: MethodChannel.Result,
    @JvmField val kind: Int,
) :
    OnFailureListener,
    OnCompleteListener<Any?> {
    /**
     * Ignores kind: every instance forwards a completed task, success or failure, to the plugin.
     */
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseCrashlyticsPlugin.h(result, task)
    }

    override fun onFailure(e: Exception) = when (kind) {
        0 -> {
            // A null message becomes fixed text, so both the message and the details map carry a
            // non-null string.
            val errorMessage = e.message ?: "An unknown error has occurred."
            result.error(
                "GET_DYNAMIC_LINK_FAILED",
                errorMessage,
                hashMapOf("message" to errorMessage),
            )
        }
        // Kind 1 and the default differ only in the error code; both pass the localized message
        // with null details.
        1 -> result.error(
            ErrorCodes.codeOf(PluginError.FailedToLoadAchievements),
            e.localizedMessage,
            null,
        )
        else -> result.error(
            ErrorCodes.codeOf(PluginError.FailedToGetPlayerProfileImage),
            e.localizedMessage,
            null,
        )
    }
}
