/*
 * Gzips a JSON string and posts it through AnalyticsApi as a reactive single. Blank input yields
 * an error single instead of a request, while a compression IOException is reported to listeners
 * and thrown directly from sendJson rather than emitted through the single.
 */
package guru.core.analytics.data.api

import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError

import io.reactivex.Single as u_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class JsonUploader(val analyticsApi: AnalyticsApi): GuruApi {

    override fun sendJson(json: String): u_2<Unit> {
        val gzippedJson = if (json.isNotBlank()) {
            try {
                val bytes = json.trim().toByteArray(Charset.forName("UTF-8"))
                val byteStream = ByteArrayOutputStream()
                val gzipStream: OutputStream = GZIPOutputStream(byteStream)
                gzipStream.write(bytes)
                // Closing writes the gzip trailer, so reading byteStream before this would give
                // incomplete data.
                gzipStream.close()
                byteStream.toByteArray()
            } catch (e: IOException) {
                EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_ZIP, e.message)
                throw e
            }
        } else {
            null
        }
        if (gzippedJson == null) {
            // Only blank or whitespace-only JSON reaches here, because a gzip failure throws
            // above.
            return SingleError<Unit>(
                Functions.justCallable(IllegalArgumentException("param json is null or gzip fail"))
            )
        }
        val body = gzippedJson.toRequestBody("application/json".toMediaTypeOrNull())
        return analyticsApi.postEvent(body)
    }
}
