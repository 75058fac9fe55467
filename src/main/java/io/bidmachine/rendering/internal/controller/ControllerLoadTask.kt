/*
 * When run, casts the target to Initializable and calls initialize on it; the cast throws for
 * other types.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.Initializable

internal class ControllerLoadTask(private val target: Any) : ExceptionAwareTask {

    override fun onRun() {
        (target as Initializable).initialize()
    }
}
