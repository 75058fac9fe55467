package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

internal class LookupAndInitCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val operation: String,
    private val expectedType: Class<*>,
    private val detail: String,
) {

    // Finds the element by key and initializes it on the UI thread if it has the expected type;
    // otherwise reports a missing element or a type mismatch.
    fun execute() {
        val target = controller.find(key)
        // A missing key is reported without detail. An element of another type is reported with
        // detail.
        if (target == null) {
            controller.reportError(operation, key)
        } else if (expectedType.isInstance(target)) {
            if (expectedType.isInstance(target)) {
                // InitTask casts to Initializable, so expectedType must be Initializable or a
                // subtype.
                UiUtils.onUiThread(InitTask(target))
            }
        } else {
            controller.reportError(operation, key, detail)
        }
    }
}
