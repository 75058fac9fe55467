/*
 * Looks up key on the first RenderController. If the result is an instance of type, it posts a
 * VisibilityOffTask built from that result and the second controller held in target. Missing or
 * mismatched results are logged on the first controller.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class HideVisibilityCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String,
    private val target: RenderController
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        // Here this.target is the RenderController field, while the bare target parameter is the
        // looked-up object that shadows it.
        UiUtils.onUiThread(VisibilityOffTask(target, controller = this.target))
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
