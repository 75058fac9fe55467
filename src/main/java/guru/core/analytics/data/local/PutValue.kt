/*
 * Writes a value with the editor put method matching clazz's simple name; a value of another
 * runtime type raises ClassCastException, and an unsupported clazz throws an Error.
 */
package guru.core.analytics.data.local

import android.content.SharedPreferences
import kotlin.reflect.KClass

fun SharedPreferences.Editor.putValue(
    clazz: KClass<*>,
    value: Any,
    key: String
) {
    when (clazz.simpleName) {
        String::class.simpleName -> putString(key, value as String)
        Int::class.simpleName -> putInt(key, value as Int)
        Long::class.simpleName -> putLong(key, value as Long)
        Float::class.simpleName -> putFloat(key, value as Float)
        Boolean::class.simpleName -> putBoolean(key, value as Boolean)
        else -> throw Error("Not found type!")
    }
}
