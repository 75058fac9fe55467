/*
 * Exposes a Flutter method channel through which Dart fetches a deferred app link with the
 * Facebook SDK and later reads the cached value. fetchDefFromFacebook converts the fetched target
 * URI to a string, stores it on the main thread and replies with it. facebookLink replies with the
 * last stored value, which is empty until a fetch completes.
 */
package sudoku.puzzle.free.game.brain.facebook

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.facebook.applinks.AppLinkData

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FacebookChannel(val context: Context, messenger: BinaryMessenger) {
    companion object {
        const val channelName = "sudoku.puzzle.game.channels.FACEBOOK_LINK"

        object MethodNames {
            const val fetchDefFromFacebook = "fetchDefFromFacebook"
            const val facebookLink = "facebookLink"
        }
    }

    private var facebookLink = ""

    /**
     * The handler is registered during construction, so calls are served as soon as the object
     * exists.
     */
    private val channel: MethodChannel = MethodChannel(messenger, channelName).apply {
        setMethodCallHandler { call, result -> dispatch(call, result) }
    }

    private fun dispatch(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == MethodNames.facebookLink) {
            result.success(facebookLink)
        }
        if (call.method == MethodNames.fetchDefFromFacebook) {
            // The SDK callback may run off the main thread, so the field write and the reply are
            // posted to the main looper.
            AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
                val link = appLinkData?.targetUri?.let { it.toString() } ?: ""
                // A null appLinkData or targetUri becomes an empty string, so Dart always receives
                // a string.
                Handler(Looper.getMainLooper()).post {
                    facebookLink = link
                    result.success(facebookLink)
                }
            }
        }

    }

}
