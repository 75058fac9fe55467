/*
 * Finds key on the controller, and logs and returns when nothing matches or the object is not an
 * instance of type. Otherwise it posts a SeekTask carrying the target along with position, min and
 * max through UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import kotlinx.coroutines.CoroutineScope

internal class SeekCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val mismatchMessage: String,
    private val position: Long,
    private val min: Long,
    private val max: Float
) : suspend (CoroutineScope) -> Unit {

    private suspend fun withUiExecutor(target: Any) {
        // Position, min and max reach Seekable.seekTo unchanged; max is a Float while the other
        // two are Long.
        UiUtils.onUiThread(SeekTask(target, position, min, max))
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
