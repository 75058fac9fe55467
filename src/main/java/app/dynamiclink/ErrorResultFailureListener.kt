package app.dynamiclink

import app.errors.ErrorCodes
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.tasks.OnFailureListener
import io.flutter.plugin.common.MethodChannel

/**
 * Reports a failed task to a Flutter [MethodChannel.Result]. [kind] selects the body:
 *
 * - 0: a `BUILD_SHORT_LINK_FAILED` error carrying the exception message.
 * - otherwise: the [PluginError.FailedToShowAchievements] code with the exception's localized message.
 */
class ErrorResultFailureListener(
    @JvmField val result: MethodChannel.Result,
    @JvmField val kind: Int,
) : OnFailureListener {
    /**
     * Every kind except 0 reports the achievements code with null details, unlike kind 0, which
     * repeats the message in a map.
     */
    override fun onFailure(e: Exception): Unit = when (kind) {
        0 -> {
            // A null message is swapped for fixed text, so the error message and the details map
            // always carry a non-null string.
            val errorMessage = e.message ?: "An unknown error has occurred."
            result.error(
                "BUILD_SHORT_LINK_FAILED",
                errorMessage,
                hashMapOf("message" to errorMessage),
            )
        }
        else -> result.error(
            ErrorCodes.codeOf(PluginError.FailedToShowAchievements),
            e.localizedMessage,
            null,
        )
    }
}
