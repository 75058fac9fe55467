/*
 * Turns the ten-argument view factory into a one-argument function from Context to View by binding
 * the values it stores. It marks the view as not skippable by passing false and uses
 * ButtonPadding.dp as the button padding. The close callback is wrapped so that it checks canClose
 * when it is invoked. The same WebView and canClose flow are passed on every call, so any views it
 * builds share them.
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

internal class NonSkippableWebViewFactory(
    private val viewId: Int,
    private val factory: (Context, WebView, Int, MutableStateFlow<Boolean>, (UserEventBuilderService.Event.Button.ButtonType?) -> Unit, () -> Unit, () -> Unit, CloseButtonState?, Dp, Boolean) -> View,
    private val webView: WebView,
    private val closeButtonState: CloseButtonOptions?,
    private val onClose: () -> Unit,
    private val onCloseOrSkipButtonShown: () -> Unit,
    private val onButtonRendered: (UserEventBuilderService.Event.Button.ButtonType?) -> Unit,
    private val canClose: MutableStateFlow<Boolean>
) : Function1<Context, View> {
    /**
     * For example, while canClose holds false, invoking the close callback does nothing; once it
     * turns true, the same callback calls onClose.
     */
    override fun invoke(context: Context): View {
        // The sixth argument calls onClose only if canClose is true when it is invoked, not when
        // the view is built.
        return factory(
            context,
            webView,
            viewId,
            canClose,
            onButtonRendered,
            { if (canClose.value) onClose() },
            onCloseOrSkipButtonShown,
            closeButtonState,
            ButtonPadding.dp,
            false
        )
    }
}
