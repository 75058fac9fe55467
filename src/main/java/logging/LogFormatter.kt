/*
 * Turns a java.util.logging record into text. The timestamp uses the default time zone, and
 * formatMessage fills in the record's parameters before the message is written.
 */
package logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

/** One line a record: time, level, message. */
class LogFormatter : Formatter() {
    override fun format(record: LogRecord): String =
        "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(record.millis))} ${record.level} ${formatMessage(record)}\n"
}
