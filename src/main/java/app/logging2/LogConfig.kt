/*
 * Holds a process-wide log severity, null until a caller assigns one.
 */
package app.logging2

import com.yandex.div.logging.Severity

object LogConfig {
    var level: Severity? = null
}
