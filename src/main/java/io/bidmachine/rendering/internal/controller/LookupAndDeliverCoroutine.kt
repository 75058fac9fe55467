package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

internal class LookupAndDeliverCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val operation: String,
    private val expectedType: Class<*>,
    private val detail: String,
    private val value: String,
) {

    // Finds the element by key and hands it the value on the UI thread if it has the expected type;
    // otherwise reports a missing element or a type mismatch.
    fun execute() {
        val target = controller.find(key)
        // A missing key is reported without detail. A present element of the wrong type is
        // reported with detail.
        if (target == null) {
            controller.reportError(operation, key)
        } else if (expectedType.isInstance(target)) {
            if (expectedType.isInstance(target)) {
                // DeliverStringTask casts to StringReceiver, so expectedType must be
                // StringReceiver or a subtype. The value is passed as captured here.
                UiUtils.onUiThread(DeliverStringTask(target, value))
            }
        } else {
            controller.reportError(operation, key, detail)
        }
    }
}
