/*
 * Task whose onRun casts its target to Disposable and disposes it; run hands the task to
 * TaskRunner.execute.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Disposable
import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.util.TaskRunner

internal class DismissTask(
    private val target: Any,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    /**
     * target is typed Any, so a target that is not Disposable throws ClassCastException only at
     * this point.
     */
    override fun onRun() {
        (target as Disposable).dispose()
    }
}
