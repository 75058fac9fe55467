/*
 * Looks up key on controller. When the object is an instance of type, it posts a VisibilityOnTask
 * that pairs the object with controllerTarget. A null result or a wrong type is only logged on
 * controller.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowVisibilityCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String,
    private val controllerTarget: RenderController
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        // In VisibilityOnTask, the changeVisibility call goes to controllerTarget, not to
        // controller.
        UiUtils.onUiThread(VisibilityOnTask(target, controllerTarget))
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
