/*
 * Wraps a target as an ExceptionAwareTask: run hands the task to TaskRunner.execute, and onRun
 * casts the target to Dismissable and dismisses it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Dismissable
import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.util.TaskRunner

internal class CallOnRendererTask(
    private val target: Any,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    /**
     * target is typed Any, so a non-Dismissable target fails here with ClassCastException, not at
     * construction.
     */
    override fun onRun() {
        (target as Dismissable).dismiss()
    }
}
