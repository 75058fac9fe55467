/*
 * Builds a ComposeView whose content is ComposeViewContent, passing on every call argument
 * together with the resourceId and content given to the constructor. The class implements
 * Function10 with the same parameter types as the factory parameter of SkippableWebViewFactory and
 * NonSkippableWebViewFactory, so an instance can be passed there directly. Those wrappers supply
 * the per-ad values, and this class adds the composable content. A new ComposeView is made on each
 * call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CloseButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.functions.Function10

internal class ComposeViewFactory(
    private val resourceId: Long,
    private val content: @Composable () -> Unit
) : Function10<Context, WebView, Int, MutableStateFlow<Boolean>, (UserEventBuilderService.Event.Button.ButtonType?) -> Unit, () -> Unit, () -> Unit, CloseButtonState?, Dp, Boolean, View> {
    override fun invoke(
        context: Context,
        webView: WebView,
        viewId: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (UserEventBuilderService.Event.Button.ButtonType?) -> Unit,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        closeButtonState: CloseButtonState?,
        buttonPadding: Dp,
        isSkippable: Boolean
    ): View = ComposeView(context).apply {
        // Every view from this factory gets this same fixed id; the viewId argument is not used as
        // the view's id but is handed to the content.
        id = 2131362675

        // The content is composed once the view is attached to a window, not here.
        setContent {
            ComposeViewContent(
                webView = webView,
                canClose = canClose,
                viewId = viewId,
                onButtonRendered = onButtonRendered,
                onClose = onClose,
                onCloseOrSkipButtonShown = onCloseOrSkipButtonShown,
                resourceId = resourceId,
                content = content,
                closeButtonState = closeButtonState,
                buttonPadding = buttonPadding,
                isSkippable = isSkippable
            )
        }
    }
}
