/*
 * When run, casts the target to Seekable and calls seekTo with the position, min and max given at
 * construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.Seekable

internal class SeekTask(
    private val target: Any,
    private val position: Long,
    private val min: Long,
    private val max: Float
) : ExceptionAwareTask {

    override fun onRun() {
        (target as Seekable).seekTo(position, min, max)
    }
}
