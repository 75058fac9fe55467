package h7

import timber.log.Timber

/**
 * The library's logger under the names its callers use (a_2, Logger, Logger2, AppLogger): every
 * call is handed on to Timber, whose planted trees (PersistentTree in debug) write it out.
 */
object a_2 {
    fun a(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun b(tree: Timber.Tree) = Timber.plant(tree)
    fun c(tag: String) = Tagged(tag)
    fun d(message: String) = Timber.w(message)
    fun log(message: String) = Timber.d(message)
    fun trace(message: String) = Timber.v(message)
    fun tag(tag: String) = Tagged(tag)
    fun tagged(tag: String) = Tagged(tag)
    fun withTag(tag: String) = Tagged(tag)

    /** The untagged forest: c(error), d(warning), f(info). */
    object c {
        fun c(t: Throwable) = Timber.e(t)
        fun d(message: String) = Timber.w(message)
        fun f(message: String) = Timber.i(message)
    }

    class Tagged(private val tag: String) {
        fun a(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun e(t: Throwable) = Timber.tag(tag).e(t)
        fun f(message: String) = Timber.tag(tag).i(message)
        fun j(message: String) = Timber.tag(tag).w(message)
        fun log(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun error(t: Throwable) = Timber.tag(tag).e(t)
    }

    /** A tree that receives each line as g(priority, tag, message). */
    abstract class b_2 : Timber.Tree() {
        abstract fun g(priority: Int, tag: String?, message: String)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = g(priority, tag, message)
    }
}
