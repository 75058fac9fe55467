/*
 * Exposes a static default log level of zero and a static entry point that takes a severity.
 */
package app.logging2

import com.yandex.div.logging.Severity
import java.util.ArrayList

object LogLevels {

    @JvmField
    val defaultLevel: Int = 0

    init {
        ArrayList<Any>()
    }

    @JvmStatic
    fun setMinLevel(minLevel: Severity) {
        val level = LogConfig.level
    }
}
