package util

import java.io.Closeable

object StreamUtils {
    /** Closes the stream if there is one, ignoring any error. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        runCatching { closeable?.close() }
    }
}
