/*
 * Task that casts its target to VisibilityChanger and unlocks its visibility; run hands the task
 * to TaskRunner.execute.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.rendering.utils.VisibilityChanger
import io.bidmachine.util.TaskRunner

internal class UnlockVisibilityTask(
    private val target: Any,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    /**
     * target is typed Any, so a target that is not a VisibilityChanger throws ClassCastException
     * only at this point.
     */
    override fun onRun() {
        (target as VisibilityChanger).unlockVisibility()
    }
}
