/*
 * A Timber tree that writes log calls to disk through java.util.logging. Messages whose priority
 * equals the event level go to the event logger and its event.dat files; every other priority goes
 * to the main logger and its main.log files. Both loggers, and the directory they write into, are
 * created lazily on first use, and zipLogs packs that same directory for export.
 */
package guru.core.analytics.log

import android.content.Context
import android.os.Environment
import guru.core.analytics.utils.ZipUtils
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import util.StreamUtils

class PersistentTree(
    context: Context,
    val useParentHandlers: Boolean
) : Timber.Tree() {
    /**
     * Log compares its integer value against Timber priorities, so that value decides which calls
     * are treated as events.
     */
    private val eventLevel: Level = EventLevel()

    private val resolvedLogsDirectory: File by lazy {
        val logsDirectory = when {
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !Environment.isExternalStorageRemovable() ->
                context.getExternalFilesDir(null)

            else -> context.filesDir
        }
        File(logsDirectory, "guru_analytics/logs").apply { mkdirs() }
    }

    // Rotating file handler: 10 MB per file, 7 files
    private val mainLogger: Logger by lazy {
        Logger.getLogger("main").apply {
            // Because there is more than one file and the pattern has no %g, FileHandler appends a
            // generation number, giving main.log.0 to main.log.6. If construction throws, the
            // logger is returned without a file handler and keeps its default parent-handler
            // setting.
            runCatching { FileHandler("${resolvedLogsDirectory.path}/main.log", 10485760, 7, true) }
                .getOrNull()
                ?.let { handler ->
                    handler.formatter = MainFormatter()
                    useParentHandlers = this@PersistentTree.useParentHandlers
                    addHandler(handler)
                }
        }
    }

    // Rotating file handler: 10 MB per file, 5 files
    private val eventLogger: Logger by lazy {
        Logger.getLogger("event").apply {
            runCatching { FileHandler("${resolvedLogsDirectory.path}/event.dat", 10485760, 5, true) }
                .getOrNull()
                ?.let { handler ->
                    handler.formatter = EventFormatter()
                    useParentHandlers = this@PersistentTree.useParentHandlers
                    addHandler(handler)
                }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // This check runs before the priority mapping, so an event-level priority never reaches
        // the main logger even if it equals a standard priority.
        if (priority == eventLevel.intValue()) {
            eventLogger.log(eventLevel, message)
        } else {
            // WARN (5) maps to WARNING, and ERROR (6) and above map to SEVERE. Everything lower,
            // including VERBOSE and DEBUG, maps to INFO.
            val logLevel = when (priority) {
                5 -> Level.WARNING
                in 6..Int.MAX_VALUE -> Level.SEVERE
                else -> Level.INFO
            }

            // Example: tag "Net" and message "  ok\n" are written as "[Net] ok"; a null tag adds
            // no prefix.
            val tagStr = tag?.run { "[$this] " } ?: ""

            mainLogger.log(logLevel, "$tagStr${message.trim()}")
        }
    }

    // Zips the logs directory into a sibling ".zip" file; returns null on failure.
    fun zipLogs(): File? {
        val isMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

        if (!isMounted) {
            Timber.w("SD card not mounted.")

            return null
        }

        // The archive path is the directory path plus ".zip", e.g. guru_analytics/logs.zip beside
        // the logs folder, and the file is scheduled for deletion when the JVM exits.
        val zip = File("${resolvedLogsDirectory.path}.zip").apply { deleteOnExit() }

        var fileInputStream: InputStream? = null
        var zipOutputStream: ZipOutputStream? = null

        return try {
            val output = ZipOutputStream(FileOutputStream(zip).buffered())
            zipOutputStream = output

            resolvedLogsDirectory.run {
                val bufferSize = 8 * 1024
                val data = ByteArray(bufferSize)

                if (!isDirectory) {
                    fileInputStream = FileInputStream(absolutePath).buffered(bufferSize)
                    output.putNextEntry(ZipEntry(ZipUtils.baseName(absolutePath)))

                    var count = fileInputStream!!.read(data, 0, bufferSize)

                    while (count != -1) {
                        output.write(data, 0, count)
                        count = fileInputStream!!.read(data, 0, bufferSize)
                    }
                } else {
                    output.putNextEntry(ZipEntry("${ZipUtils.baseName(absolutePath)}/"))

                    // startIndex skips the parent path and its slash, so entry names keep the logs
                    // folder name. With parent /data/x/guru_analytics (22 chars), startIndex 23
                    // turns /data/x/guru_analytics/logs/main.log.0 into logs/main.log.0.
                    ZipUtils.addDirectoryToZip(output, this, parent!!.length + 1)
                }
            }

            output.flush()

            zip
        } catch (e: Exception) {
            Timber.e(e)

            null
        } finally {
            StreamUtils.closeQuietly(fileInputStream)
            StreamUtils.closeQuietly(zipOutputStream)
        }
    }
}
