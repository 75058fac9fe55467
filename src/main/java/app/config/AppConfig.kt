/*
 * Holds app-wide configuration as maps in three BehaviorSubjects, each created with an empty map,
 * and reads strings from the application's manifest metadata. setAppId and setSecretKey reject
 * blank input, then write into the map the subject currently holds instead of calling onNext, so
 * readers of value see the change but subscribers get no new emission.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.subjects.BehaviorSubject

object AppConfig {
    val headersSubject: BehaviorSubject<Map<String, String>> = BehaviorSubject.createDefault(HashMap())
    val secretKeySubject: BehaviorSubject<LinkedHashMap<String, String>> = BehaviorSubject.createDefault(LinkedHashMap())
    val appHeadersSubject: BehaviorSubject<LinkedHashMap<String, String>> = BehaviorSubject.createDefault(LinkedHashMap())

    fun getAppHeaders(): LinkedHashMap<String, String> {
        return appHeadersSubject.value ?: LinkedHashMap()
    }

    /**
     * Returns an empty string when the metadata bundle is absent, the key is missing, or the
     * package lookup throws NameNotFoundException.
     */
    fun readMetaData(context: Context, name: String): String {
        var value: String = ""
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val aInfo = ai.metaData
            value = aInfo?.getString(name) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }

    fun setAppId(appId: String) {
        if (appId.isBlank()) {
            throw IllegalArgumentException("setAppId:$appId is empty")
        }
        // Mutates the header map in place under the X-APP-ID key, replacing any earlier id.
        getAppHeaders()["X-APP-ID"] = appId
    }

    fun setSecretKey(secretKey: String) {
        if (secretKey.isBlank()) {
            throw IllegalArgumentException("setSecretKey:$secretKey is empty")
        }
        val map = secretKeySubject.value ?: LinkedHashMap()
        map["secret_key"] = secretKey
    }
}
