package app.util

/**
 * Open for subclassing; both constructors leave the instance in the same state.
 */
open class PlaceholderHolder {

    constructor()

    // The argument is ignored.
    constructor(value: Int)
}
