/*
 * Resolves the key through controller.find, and logs and returns when nothing is found or the
 * result is not an instance of type. Otherwise it hands a ControllerLoadTask for that target to
 * UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class ControllerLoadCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = controller.find(key)
        if (target == null) {
            controller.logMissing(tag, key)
            return
        }
        // This check runs before posting, because ControllerLoadTask casts the target to
        // Initializable.
        if (!type.isInstance(target)) {
            controller.logMismatch(tag, key, mismatchMessage)
            return
        }
        if (type.isInstance(target)) UiUtils.onUiThread(ControllerLoadTask(target))
    }
}
