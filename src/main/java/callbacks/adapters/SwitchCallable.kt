/*
 * Runs one of three jobs chosen by kind when called: kind 0 loads a JSON config from an app file,
 * kind 1 wraps a WebView boundary in a NavigationAdapter, and any other kind calls e() on an
 * EventEngine.
 */
package callbacks.adapters

import androidx.webkit.internal.NavigationAdapter

import guru.core.analytics.impl.EventEngine

import java.io.FileNotFoundException
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/** Runs one of several tasks selected by [kind]; kind 0 reads the stored config file and returns null if it is missing or malformed. */
class SwitchCallable(val source: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            val storage = source as ConfigStorage
            // The read happens under the storage object's monitor, so it does not interleave with
            // other code that locks the same instance.
            synchronized(storage) {
                try {
                    // use closes the stream even if parsing throws. The buffer is sized from
                    // available() and filled by one read, then decoded as UTF-8 and parsed.
                    storage.context.openFileInput(storage.fileName).use { inputStream ->
                        val buffer = ByteArray(inputStream.available())
                        inputStream.read(buffer, 0, buffer.size)
                        com.google.firebase.remoteconfig.internal.b_2.a(JSONObject(String(buffer, charset("UTF-8"))))
                    }
                } catch (ignored1: JSONException) {
                    // Only JSON errors and a missing file turn into null; other I/O errors
                    // propagate to the caller of call.
                    null
                } catch (ignored2: FileNotFoundException) {
                    null
                }
            }
        }
        1 -> NavigationAdapter(source as WebViewNavigationBoundaryInterface?)
        else -> (source as EventEngine).e()
    }
}
