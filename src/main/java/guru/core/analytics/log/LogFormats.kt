package guru.core.analytics.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord

/** The level of lines logged with priority 1000: they go to event.dat. */
class EventLevel : Level("EVENT", 1000)

/** main.log lines: time, level and message. */
class MainFormatter : Formatter() {
    override fun format(record: LogRecord) =
        "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(record.millis))} ${record.level} ${record.message}\n"
}

/** event.dat lines: the message alone. */
class EventFormatter : Formatter() {
    override fun format(record: LogRecord) = "${record.message}\n"
}
