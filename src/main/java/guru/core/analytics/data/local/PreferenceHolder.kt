/*
 * Gives subclasses typed access to one private SharedPreferences file, fronted by an in-memory
 * LruCache shared by every holder. Reads check the cache first and fall back to the file. Writes
 * update the cache at once and persist later on a single-thread scheduler, so a read can see a
 * value before it reaches disk.
 */
package guru.core.analytics.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import timber.log.Timber

abstract class PreferenceHolder(val context: Context, val name: String) {

    val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    inline fun <reified T : Any> get(key: String, default: T? = null): T? {
        val fromCache = CACHE[key]
        val clazz = T::class
        return try {
            // A cached value of another type is ignored, and any exception from the preference
            // read yields default.
            if (clazz.isInstance(fromCache)) {
                fromCache as T
            } else {
                getFromPreference(preferences, clazz, default, key)
            }
        } catch (error: Throwable) {
            default
        }
    }

    @SuppressLint("ApplySharedPref")
    fun removeValue(key: String) {
        CACHE.remove(key)
        // The cache entry goes at once, while the file edit runs on SCHEDULER and uses commit,
        // which blocks only that worker thread.
        sharedPreferences.observeOn(SCHEDULER)
            .subscribe({
                it.edit().remove(key).commit()
            }, {
                Timber.d(it, "removeValue error!")
            })
    }

    inline fun <reified T : Any> set(key: String, value: T?) {
        if (value != null) {
            CACHE.put(key, value)
        } else {
            CACHE.remove(key)
        }
        val clazz = T::class
        sharedPreferences.observeOn(SCHEDULER)
            .subscribe({
                // For null this schedules removeValue, so the key leaves the cache again and a
                // second job commits the removal.
                if (value == null) {
                    removeValue(key)
                } else {
                    it.edit().also { editor -> putValue(editor, clazz, value, key) }.apply()
                }
            }, {
                it.printStackTrace()
            })
    }


    inline fun <reified T : Any> bind(
        key: String,
        default: T?
    ): ReadWriteProperty<PreferenceHolder, T?> = bind(
        clazz = T::class,
        key = key,
        default = { default }
    )

    inline fun <reified T : Any> bind(
        key: String,
        noinline default: () -> T
    ): ReadWriteProperty<PreferenceHolder, T?> = bind(
        clazz = T::class,
        key = key,
        default = default
    )

    fun <T : Any> bind(
        clazz: KClass<T>,
        key: String,
        default: () -> T?
    ): ReadWriteProperty<PreferenceHolder, T?> = PreferenceFieldDelegate(clazz, key, default)

    val sharedPreferences: Single<SharedPreferences>
        get() = Single.just(preferences)

    val sharedPreferencesDirectly: SharedPreferences
        get() = preferences

    companion object {
        /**
         * At most one worker thread and an unbounded queue, so persistence jobs run one at a time
         * in submission order; an idle worker ends after 60 seconds.
         */
        @JvmStatic
        val EXECUTOR = ThreadPoolExecutor(
            0, 1,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )

        @JvmStatic
        val SCHEDULER: Scheduler = Schedulers.from(EXECUTOR)

        /**
         * Keyed by preference key alone, so holders with different file names share entries for
         * equal keys.
         */
        @JvmStatic
        val CACHE: LruCache<String, Any> = PreferenceCache
    }
}
