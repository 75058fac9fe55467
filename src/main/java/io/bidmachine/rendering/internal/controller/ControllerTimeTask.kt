/*
 * When run, casts the target to Pausable and calls updateTime with the time captured at
 * construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.Pausable

internal class ControllerTimeTask(private val target: Any, private val time: Long) : ExceptionAwareTask {

    override fun onRun() {
        (target as Pausable).updateTime(time)
    }
}
