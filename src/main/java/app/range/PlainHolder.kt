/*
 * Open base class with no state; the Int constructor ignores its argument.
 */
package app.range

open class PlainHolder {
    constructor() {}
    constructor(i: Int)
    {
    }
}
