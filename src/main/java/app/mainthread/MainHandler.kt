/*
 * Builds a main-looper Handler whose messages are asynchronous where the platform allows it, and
 * wraps it in a HandlerContext once, when the object is first initialised. On API 28 and later it
 * calls Handler.createAsync through reflection. On older releases it looks up the hidden async
 * constructor and falls back to an ordinary Handler if that constructor is absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object MainHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The result is discarded; any failure while creating it is swallowed
        val mainDispatcher: HandlerDispatcher? =
            runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            val asyncHandlerConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Without the three-argument constructor, the returned handler posts ordinary
                // synchronous messages.
                return Handler(looper)
            }
            // A null callback and a true flag ask the hidden constructor for a handler whose
            // messages are asynchronous.
            asyncHandlerConstructor.newInstance(
                looper, null, true
            )
        }
    }

    const val ZERO: Int = 0

  }
