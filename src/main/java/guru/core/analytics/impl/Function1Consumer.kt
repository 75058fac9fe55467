/*
 * Wraps a Kotlin function as an RxJava Consumer and Predicate. In test, fn must return a non-null
 * Boolean, or the cast fails.
 */
package guru.core.analytics.impl

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

internal class Function1Consumer(
    private val fn: (Any?) -> Any?,
    private val index: Int
) : Consumer<Any>, Predicate<Any> {
    override fun accept(value: Any) {
        fn(value)
    }

    override fun test(value: Any): Boolean {
        return fn(value) as Boolean
    }
}
