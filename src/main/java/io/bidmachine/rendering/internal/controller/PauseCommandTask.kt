/*
 * Task whose onRun casts its target to Pausable and calls pause; run hands the task to
 * TaskRunner.execute.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.Pausable
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.util.TaskRunner

internal class PauseCommandTask(
    private val target: Any,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    /**
     * target is typed Any, so a target that is not Pausable throws ClassCastException only at this
     * point.
     */
    override fun onRun() {
        (target as Pausable).pause()
    }
}
