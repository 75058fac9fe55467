/*
 * Gives subclasses one private preferences file, plus a delegate factory, a write scheduler and a
 * value cache shared process-wide.
 */
package guru.core.analytics.data.local

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

abstract class PreferenceStore(val context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)


    companion object {

        inline fun <reified T> createPreference(
            preferencesManager: PreferencesManager,
            clazz: KClass<*>,
            key: String,
            noinline default: () -> T
        ) = PreferenceFieldDelegate(clazz, key, default)

        // Core size 0, maximum 1 and an unbounded queue mean at most one worker, started on demand
        // and ended after 60 idle seconds, so queued writes run one by one.
        val executor =
            ThreadPoolExecutor(
                0, 1, 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        val scheduler = Schedulers.from(executor)
        // Keyed by key name alone, so stores sharing a key share one entry.
        val valueCache = ConcurrentHashMap<String, Any?>()
    }
}
