/*
 * Backs a PreferenceStore property with one SharedPreferences key of type String, Int, Long, Float
 * or Boolean. Reads check the shared valueCache first and fall back to the file; writes update
 * valueCache at once and persist later on the store's scheduler, so a read right after a write
 * already sees the new value. Failed reads yield the default instead of throwing.
 */
package guru.core.analytics.data.local

import android.content.SharedPreferences
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

    class PreferenceFieldDelegate<T>(
        private val clazz: KClass<*>,
        private val key: String,
        private val default: () -> T
    ) : ReadOnlyProperty<PreferenceStore, T> {

        private var cachedValue: T? = null
        private inner class ValueHolder(val value: T?)
        /**
         * With the key present, the stored value is read with the default as fallback, a null
         * default becoming "", -1, -1L, -1.0f or false; with it absent, default() is used. Any
         * other clazz throws an Error.
         */
        private fun readFromPreferences(preferences: SharedPreferences): ValueHolder {
            return ValueHolder(
                if (preferences.contains(key)) {
                    val defaultValue = default()
                    when (clazz.simpleName) {
                        String::class.simpleName -> preferences.getString(key, (defaultValue ?: "") as String)
                        Int::class.simpleName -> preferences.getInt(key, (defaultValue ?: -1) as Int)
                        Long::class.simpleName -> preferences.getLong(key, (defaultValue ?: -1L) as Long)
                        Float::class.simpleName -> preferences.getFloat(key, (defaultValue ?: -1.0f) as Float)
                        Boolean::class.simpleName -> preferences.getBoolean(key, (defaultValue ?: false) as Boolean)
                        else -> throw Error("Not found type!")
                    }
                } else {
                    default()
                } as T
            )
        }

        private fun saveNewValue(thisRef: PreferenceStore, newValue: T) {
            cachedValue = newValue
            if (newValue == null) {
                PreferenceStore.valueCache.remove(key)
            } else {
                PreferenceStore.valueCache[key] = newValue
            }

            // The scheduler has one thread, so writes land in call order; any error in this block
            // reaches the empty handler and is dropped.
            Single.just(thisRef.preferences)
                .subscribeOn(PreferenceStore.scheduler)
                .subscribe({ preferences ->
                    val editor = preferences.edit()
                    if (newValue == null) {
                        editor.remove(key)
                    } else {
                        editor.putValue(clazz, newValue, key)
                    }
                    editor.apply()
                }, { })
        }

        operator fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: T) {
            saveNewValue(thisRef, value)
        }

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): T {
            return (try {
                PreferenceStore.valueCache[key].let {
                    // A missing or null entry, or one of another class, fails isInstance and
                    // forces a file read, whose result is not put into valueCache.
                    if (clazz.isInstance(it)) {
                        it
                    } else {
                        val holder = readFromPreferences(thisRef.preferences) // throws
                        holder.value
                    }
                }
            } catch (t: Throwable) {
                default()
            } as T).also {
                cachedValue = it
            }
        }
    }
