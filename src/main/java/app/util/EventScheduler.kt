/*
 * Rounds a float to the nearest Int; NaN makes roundToInt throw.
 */
package app.util

import kotlin.math.roundToInt

object EventScheduler {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
