/*
 * Copies a Compose MutableState into a StateFlow. Invoking it suspends and keeps writing each
 * changed value until its coroutine is cancelled.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class CanCloseSyncLambda(
    private val canCloseState: MutableState<Boolean>,
    private val canCloseFlow: MutableStateFlow<Boolean>
) {
    suspend operator fun invoke() {
        // snapshotFlow emits the current value first, then only values that differ, so the flow is
        // set immediately on start.
        snapshotFlow { readState(canCloseState) }.collect { value ->
            canCloseFlow.value = value
        }
    }

    companion object {
        private fun readState(canCloseState: MutableState<Boolean>): Boolean {
            return canCloseState.value
        }
    }
}
