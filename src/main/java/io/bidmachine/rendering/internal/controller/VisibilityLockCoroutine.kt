/*
 * Resolves key through the controller. When the object is an instance of type, it posts a
 * VisibilityLockTask carrying the object and isLock through UiUtils.onUiThread. Absence or a wrong
 * type goes to logMissing or logMismatch.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class VisibilityLockCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String,
    private val isLock: Boolean
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        // The isLock flag is forwarded unchanged to lockVisibility on the target.
        UiUtils.onUiThread(VisibilityLockTask(target, isLock))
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
