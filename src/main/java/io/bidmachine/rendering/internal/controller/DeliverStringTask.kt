/*
 * Task that passes a fixed string to a StringReceiver target; run hands the task to
 * TaskRunner.execute, and onThrows reports any throwable it receives.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.StringReceiver
import io.bidmachine.rendering.internal.TaskErrorReporter
import io.bidmachine.util.TaskRunner

internal class DeliverStringTask(
    private val target: Any,
    private val value: String,
) : ExceptionAwareTask {

    override fun onThrows(e: Throwable) {
        TaskErrorReporter.reportError(this, e)
    }

    override fun run() {
        TaskRunner.execute(this)
    }

    /**
     * value is fixed at construction, so running this task again delivers the same string.
     */
    override fun onRun() {
        (target as StringReceiver).receive(value)
    }
}
