package guru.core.analytics.impl

import io.reactivex.functions.Consumer

/** R8 adapter: a function as an Rx Consumer (upload success, poll errors). */
internal class Function1Callback(
    private val fn: (Any?) -> Any?,
    private val index: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        fn(value)
    }
}
