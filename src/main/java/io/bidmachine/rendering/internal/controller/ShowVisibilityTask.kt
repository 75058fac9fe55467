/*
 * Task that makes a VisibilityChanger visible: run hands the task to TaskRunner.execute, and onRun
 * sets visibility to true.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.rendering.utils.VisibilityChanger
import io.bidmachine.util.TaskRunner

/**
 * changer is typed as VisibilityChanger, so unlike targets typed Any it needs no cast and cannot
 * fail one.
 */
internal class ShowVisibilityTask(
    private val changer: VisibilityChanger,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    override fun onRun() {
        // true requests the visible state; the task has no way to hide.
        changer.setVisibility(true)
    }
}
