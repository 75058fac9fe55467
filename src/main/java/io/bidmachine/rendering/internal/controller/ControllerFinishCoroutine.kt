/*
 * Looks up a target by key on the RenderController. If the target exists and is an instance of the
 * given type, it hands a ControllerFinishTask for it to UiUtils.onUiThread. A null lookup is
 * reported through logMissing, and a type mismatch through logMismatch.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class ControllerFinishCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        UiUtils.onUiThread(ControllerFinishTask(target))
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.find(key)
        if (target == null) {
            controller.logMissing(tag, key)
            return
        }
        // ControllerFinishTask casts to Finishable, so type should be Finishable or a subtype for
        // this check to protect that cast.
        if (type.isInstance(target)) {
            if (type.isInstance(target)) withUiExecutor(
                target
            )
        } else {
            controller.logMismatch(tag, key, mismatchMessage)
        }
    }
}
