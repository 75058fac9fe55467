/*
 * Adapts a Kotlin function to RxJava's Function and Consumer. With index 0, apply goes through
 * uploadEventsInternal2Step3 together with fn; with any other index it casts fn's result to
 * Publisher.
 */
package guru.core.analytics.impl

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class Function1Bridge(
    private val fn: (Any?) -> Any?,
    private val index: Int
) : Function<Any, Publisher<Any>>, Consumer<Any> {
    override fun apply(event: Any): Publisher<Any> {
        return when (index) {
            0 -> `EventEngine$uploadEventsInternal2$3`.uploadEventsInternal2Step3(event, fn)
            else -> fn(event) as Publisher<Any>
        }
    }

    override fun accept(item: Any) {
        fn(item)
    }
}
