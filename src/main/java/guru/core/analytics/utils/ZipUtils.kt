/*
 * Helpers for building zip archives. baseName takes the last path segment, and addDirectoryToZip
 * walks a directory tree, writing one entry per folder and file into a caller-owned
 * ZipOutputStream that it leaves open.
 */
package guru.core.analytics.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import util.StreamUtils

object ZipUtils {
    @JvmStatic
    fun baseName(file: String): String {
        // Example: "a/b/c.log" gives "c.log", while "a/b/" gives an empty string because the last
        // split part is empty.
        val splits = file.split("/").toTypedArray()

        return if (splits.isEmpty()) {
            ""
        } else {
            splits[splits.size - 1]
        }
    }

    // Adds the directory's contents recursively; entry names are paths with the first startIndex characters cut off.
    @JvmStatic
    @Throws(IOException::class)
    fun addDirectoryToZip(zipOutputStream: ZipOutputStream, directory: File, startIndex: Int) {
        // A null from listFiles is treated as an empty directory. Each folder entry is written
        // before its contents, and the same startIndex is kept through the recursion.
        for (each in directory.listFiles() ?: arrayOf<File>()) {
            if (each.isDirectory) {
                val entry = "${each.path.substring(startIndex)}/"

                zipOutputStream.putNextEntry(ZipEntry(entry))

                addDirectoryToZip(zipOutputStream, each, startIndex)
            } else {
                val bufferSize = 8 * 1024
                val data = ByteArray(bufferSize)
                val source = each.path
                val target = source.substring(startIndex)

                val fileInputStream = FileInputStream(source)

                // Files are copied in 8 KB chunks. Both the raw and the buffered stream go to
                // closeQuietly even if writing throws, and any exception still reaches the caller.
                fileInputStream.buffered(bufferSize).run {
                    try {
                        zipOutputStream.putNextEntry(ZipEntry(target))

                        var count = read(data, 0, bufferSize)

                        while (count != -1) {
                            zipOutputStream.write(data, 0, count)
                            count = read(data, 0, bufferSize)
                        }

                        zipOutputStream.flush()
                    } finally {
                        StreamUtils.closeQuietly(fileInputStream)
                        StreamUtils.closeQuietly(this)
                    }
                }
            }
        }
    }
}
