package guru.core.analytics.impl

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class Function1Mapper(
    private val fn: (Any?) -> Any?,
    private val index: Int
) : Function<Any, Any>, Consumer<Any> {
    /**
     * Mapping goes through pollEventsStep3 with fn, while accept calls fn directly.
     */
    override fun apply(it: Any): Any {
        return `EventEngine$pollEvents$3`.pollEventsStep3(it, fn)
    }

    override fun accept(value: Any) {
        fn(value)
    }
}
