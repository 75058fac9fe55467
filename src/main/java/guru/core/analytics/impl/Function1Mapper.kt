package guru.core.analytics.impl

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class Function1Mapper(
    private val fn: (Any?) -> Any?,
    private val index: Int
) : Function<Any, Any>, Consumer<Any> {
    /**
     * Index 0 maps through pollEventsStep3 with fn; other indexes, and accept, call fn directly.
     */
    override fun apply(it: Any): Any {
        return when (index) {
            0 -> `EventEngine$pollEvents$3`.pollEventsStep3(it, fn)
            else -> fn(it)!!
        }
    }

    override fun accept(value: Any) {
        fn(value)
    }
}
