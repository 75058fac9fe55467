/*
 * Yields chars from first to last inclusive, moving by step in either direction, and has nothing
 * more once last has been returned.
 */
package app.range

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

class CharRangeIterator(first: Char, last: Char, step: Int) : CharIterator() {
    val step: Int
    val last: Int
    var more: Boolean
    var next: Int
    override fun hasNext(): Boolean {
        return more
    }

    override fun nextChar(): Char {
        val value = next
        if (value == last) {
            if (!more) {
                throw NoSuchElementException()
            }
            more = false
        } else {
            next = value + step
        }
        return value.toChar()
    }

    init {
        this.step = step
        this.last = last.code
        // The range is empty when step points away from last, for example 'c' to 'a' with step 1;
        // nextChar then throws.
        more = if (step > 0) first <= last else first >= last
        next = if (more) first.code else last.code
    }
}
