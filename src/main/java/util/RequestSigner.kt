package util

import app.config.AppConfig
import java.security.MessageDigest

/**
 * Signs the link server's request parameters: SHA-256 of the "key=value" pairs in the map's
 * order, then the secret key, joined by '&', as lowercase hex.
 */
object RequestSigner {
    fun sign(parameters: LinkedHashMap<String, Any>): String {
        val secretKey = AppConfig.secretKeySubject.value.orEmpty()["secret_key"].orEmpty()
        val data = parameters.entries.map { "${it.key}=${it.value}" }.plus("secret_key=$secretKey").joinToString("&")
        return MessageDigest.getInstance("SHA-256").digest(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
