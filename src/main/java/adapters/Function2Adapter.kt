package adapters

import io.reactivex.functions.BiFunction

/** R8 adapter: a two-argument function as an Rx combiner. */
class Function2Adapter(private val fn: (Any?, Any?) -> Any?, private val index: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = fn(first, second)!!
}
