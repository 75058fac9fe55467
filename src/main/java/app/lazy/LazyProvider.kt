/*
 * Provider whose init runs once, on the first get.
 */
package app.lazy

import javax.inject.Provider

class LazyProvider<T>(init: () -> T) : Provider<T> {
    @JvmField
    val lazy: Lazy<T> = lazy(init)

    override fun get(): T {
        return lazy.value
    }
}
