package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

internal class LookupAndRenderCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val operation: String,
    private val expectedType: Class<*>,
    private val detail: String,
) {

    // Finds the element by key and runs the action on the UI thread if it has the expected type;
    // otherwise reports a missing element or a type mismatch.
    fun execute() {
        val target = controller.find(key)
        // A missing key is reported without detail. A found element of the wrong type is reported
        // with detail.
        if (target == null) {
            controller.reportError(operation, key)
        } else if (expectedType.isInstance(target)) {
            if (expectedType.isInstance(target)) {
                // CallOnRendererTask casts to Dismissable, so expectedType must be Dismissable or
                // a subtype.
                UiUtils.onUiThread(CallOnRendererTask(target))
            }
        } else {
            controller.reportError(operation, key, detail)
        }
    }
}
