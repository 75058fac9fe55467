package guru.core.analytics.data.local

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** R8 adapter: a function as an Rx mapper. */
class Function1Adapter(private val fn: (Any?) -> Any?, private val index: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = fn(value)!!
}

/** R8 adapter: a function that turns each value into a stream. */
class Function1Transformer(private val fn: (Any?) -> Any?, private val index: Int) : Function<Any, Publisher<Any>> {
    override fun apply(value: Any): Publisher<Any> = fn(value) as Publisher<Any>
}
