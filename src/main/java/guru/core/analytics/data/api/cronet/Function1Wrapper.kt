package guru.core.analytics.data.api.cronet

import io.reactivex.functions.Function

/** R8 adapter: a function as an Rx mapper. */
class Function1Wrapper(private val fn: (Any?) -> Any?, private val index: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = fn(value)!!
}
