/*
 * When run, casts the target to VisibilityChanger and calls lockVisibility with the isLock flag
 * fixed at construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.utils.VisibilityChanger

internal class VisibilityLockTask(
    private val target: Any,
    private val isLock: Boolean
) : ExceptionAwareTask {

    override fun onRun() {
        (target as VisibilityChanger).lockVisibility(isLock)
    }
}
