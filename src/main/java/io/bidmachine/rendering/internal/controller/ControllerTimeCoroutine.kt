/*
 * Finds the target for key on the controller. When the target is an instance of type, it passes
 * the target and the fixed time value to a ControllerTimeTask run through UiUtils.onUiThread. A
 * null lookup or a mismatched type is reported with logMissing or logMismatch instead.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class ControllerTimeCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String,
    private val time: Long
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        UiUtils.onUiThread(ControllerTimeTask(target, time))
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.find(key)
        if (target == null) {
            controller.logMissing(tag, key)
            return
        }
        if (type.isInstance(target)) {
            if (type.isInstance(target)) withUiExecutor(
                target
            )
        } else {
            controller.logMismatch(tag, key, mismatchMessage)
        }
    }
}
