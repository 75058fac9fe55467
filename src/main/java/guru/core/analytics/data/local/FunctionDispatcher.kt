/*
 * Exposes a nullable callback as both an RxJava Consumer, which discards its result, and an RxJava
 * Function, which returns it.
 */
package guru.core.analytics.data.local

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionDispatcher<T, R>(private val callback: (T?) -> R?, private val type: Int) :
    Consumer<T>,
    Function<T, R?> {
    override fun accept(t: T) {
        callback(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R? {
        return when (type) {
            1 -> callback(t)
            else -> callback(t)
        }
    }
}
