package app.compat.base

/**
 * Base of ThrowableCompat: below API 19 Throwable has no addSuppressed, so the exception is not
 * recorded.
 */
open class ThrowableCompatBase {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {}
}
