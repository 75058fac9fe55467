package guru.core.analytics.utils

/** Reads an Android system property; "" when it is unset or cannot be read. */
object SystemProp {
    fun get(key: String): String = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    }.getOrDefault("")
}
