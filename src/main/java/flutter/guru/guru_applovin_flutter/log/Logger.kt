/*
 * Routes every log call to the private write, which prints to logcat and then copies the line to
 * the file logger when one is set. The aliases d, i, log, logDebug, logInfo and logError do
 * nothing but delegate to debug, info or e.
 */
package flutter.guru.guru_applovin_flutter.log

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * The ads plugin's log: each line goes to logcat and, once the plugin has set it up, to the file
 * logger "flutter-max".
 */
object Logger {
    val fileLoggerInitialized = AtomicBoolean(false)
    var fileLogger: java.util.logging.Logger? = null

    fun verbose(tag: String, msg: String) = write(Log.VERBOSE, tag, msg)

    fun debug(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    fun info(tag: String, msg: String) = write(Log.INFO, tag, msg)

    fun e(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    fun d(tag: String, msg: String) = debug(tag, msg)

    fun i(tag: String, msg: String) = info(tag, msg)

    fun log(tag: String, msg: String) = info(tag, msg)

    fun logDebug(tag: String, msg: String) = debug(tag, msg)

    fun logInfo(tag: String, msg: String) = info(tag, msg)

    fun logError(tag: String, msg: String) = e(tag, msg)

    private fun write(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
        // Maps Android priorities to java.util.logging levels. ERROR and above become SEVERE, INFO
        // and WARN become INFO, and DEBUG and VERBOSE become FINE. For example, DEBUG (3) is below
        // INFO (4), so it becomes FINE.
        val level = if (priority >= Log.ERROR) Level.SEVERE else if (priority >= Log.INFO) Level.INFO else Level.FINE
        // While fileLogger is null the file copy is skipped, but logcat still gets the line.
        fileLogger?.log(level, "$tag: $msg")
    }
}
