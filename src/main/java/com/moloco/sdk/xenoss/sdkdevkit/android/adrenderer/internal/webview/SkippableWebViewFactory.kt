/*
 * Works like NonSkippableWebViewFactory but passes true for isSkippable and sends the guarded
 * close callback to onSkip instead of onClose. The button-shown callback is wrapped in a new
 * lambda that forwards to onCloseOrSkipButtonShown. ButtonPadding.dp is used as the padding.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CloseButtonOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CloseButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.functions.Function1

internal class SkippableWebViewFactory(
    private val viewId: Int,
    private val factory: (Context, WebView, Int, MutableStateFlow<Boolean>, (UserEventBuilderService.Event.Button.ButtonType?) -> Unit, () -> Unit, () -> Unit, CloseButtonState?, Dp, Boolean) -> View,
    private val webView: WebView,
    private val closeButtonState: CloseButtonOptions?,
    private val onSkip: () -> Unit,
    private val onCloseOrSkipButtonShown: () -> Unit,
    private val onButtonRendered: (UserEventBuilderService.Event.Button.ButtonType?) -> Unit,
    private val canClose: MutableStateFlow<Boolean>
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // The sixth argument reads canClose when it is invoked, so a skip made while canClose is
        // false is ignored, and one made after it becomes true calls onSkip.
        return factory(
            context,
            webView,
            viewId,
            canClose,
            onButtonRendered,
            { if (canClose.value) onSkip() },
            { onCloseOrSkipButtonShown() },
            closeButtonState,
            ButtonPadding.dp,
            true
        )
    }
}
