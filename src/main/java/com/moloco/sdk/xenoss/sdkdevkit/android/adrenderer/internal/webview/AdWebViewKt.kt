/*
 * Composable screens that show an ad WebView full-screen on a black background. AdWebViewScreen
 * and MraidAdScreen each keep a canClose flag keyed by viewId and pass it to adWebViewRenderer,
 * which builds the Android view. The back button reads the same flag, so the renderer and back
 * presses share one source for whether closing is allowed. MraidAdScreen also follows the ad view
 * model's state, redrawing the rendered view and an MRAID container on top of it as that state
 * changes. AdWebViewWithPrivacy stacks a WebView, an optional countdown close button that can turn
 * canClose on, and a privacy button in the bottom-start corner.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AdWebViewRenderer
import adrender.CloseButtonStateSource

import android.app.Activity
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContainerViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CloseButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdCloseCountdownButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.MraidAdContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.SystemUiController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

val ButtonPadding = 12.dp

/**
 * Builds options from defaults of a black background and the default countdown button, so callers
 * pass only the values they want to change.
 */
fun defaultAdWebViewOptions(
    backgroundColor: Color = Color.Black,
    adCloseCountdownButton: @Composable () -> Unit = defaultAdCloseCountdownButton,
): AdWebViewOptions = AdWebViewOptions(backgroundColor, adCloseCountdownButton)

@Composable
internal fun Activity.AdWebViewScreen(
    webView: WebView,
    viewId: Int,
    onButtonRendered: (Int) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    closeButtonState: CloseButtonState?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
    ) {
        // Remembered per viewId, so a new viewId gives a new flag. It starts true only for viewId
        // 0, so 0 can be closed at once, while 5 starts false until the renderer sets it. The
        // renderer gets this same flow instance.
        val canClose = remember(viewId) { MutableStateFlow(viewId == 0) }

        // The factory runs only when this AndroidView first enters composition, so the renderer is
        // not called again on later recompositions.
        AndroidView(factory = { context ->
            adWebViewRenderer(
                context,
                webView,
                viewId,
                canClose,
                onButtonRendered,
                onClose,
                closeButtonState,
                onCloseOrSkipButtonShown,
            )
        })

        BackHandler {
            // Only close the ad once closing is allowed; otherwise the back press is consumed and ignored.
            if (canClose.value) onClose()
        }

        // Receives the hosting activity.
        SystemUiController(this@AdWebViewScreen)
    }
}

@Composable
internal fun Activity.MraidAdScreen(
    adViewModel: AdViewModel,
    webView: WebView,
    viewId: Int,
    onButtonRendered: (Int) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    closeButtonState: CloseButtonState?,
    closeButtonStateSource: CloseButtonStateSource?,
    webViewBackground: (@Composable () -> Unit)?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
            .testTag("MraidAdContainerScreen")
    ) {
        val canClose = remember(viewId) { MutableStateFlow(viewId == 0) }
        // Collecting as state makes this screen recompose on each new ad state value.
        val adState = adViewModel.adState.collectAsState()

        // Crossfade gives each distinct state value its own content slot, so a state change runs
        // the factory again. The renderer is called with the same webView while the old and new
        // content fade.
        Crossfade(targetState = adState.value) { _ ->
            AndroidView(factory = { context ->
                adWebViewRenderer(
                    context,
                    webView,
                    viewId,
                    canClose,
                    onButtonRendered,
                    onClose,
                    closeButtonState,
                    onCloseOrSkipButtonShown,
                )
            })
        }

        // Declared after the web view, so the Box draws it on top. It is given the current ad
        // state on each recomposition.
        MraidAdContainer(
            adViewModel = adViewModel,
            mraidState = adState.value,
            webViewBackground = webViewBackground,
            closeButtonStateSource,
        )

        BackHandler {
            // Only close the ad once closing is allowed; otherwise the back press is consumed and ignored.
            if (canClose.value) onClose()
        }

        SystemUiController(this@MraidAdScreen)
    }
}

@Composable
private fun AdWebViewWithPrivacy(
    webView: WebView,
    viewId: Int,
    canClose: MutableState<Boolean>,
    onButtonRendered: (Int) -> Unit,
    onClose: () -> Unit,
    onCloseOrSkipButtonShown: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    closeButtonStateSource: CloseButtonStateSource?,
    adContainerViewModel: AdContainerViewModel,
    privacyPadding: Dp,
    showPrivacyIcon: Boolean,
    creativeType: StateFlow<CreativeType?>,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape),
    ) {
        AdWebView(webView, Modifier.fillMaxSize(), adContainerViewModel)

        closeButtonStateSource?.let { buttonStateSource ->
            // Negative countdown values are treated as no countdown.
            val countdown = remember(viewId) { CountdownState(viewId.coerceAtLeast(0).toUInt()) }
            AdCloseCountdownButton(
                countdown,
                canClose.value,
                {
                    // The flag is set before the callback runs, so any back press or recomposition
                    // triggered by the callback already sees closing as allowed.
                    canClose.value = true
                    onCloseOrSkipButtonShown()
                },
                onClose,
                onButtonRendered,
                buttonStateSource,
                showPrivacyIcon,
                creativeType,
            )
        }

        // Places the privacy button in the bottom-start corner, inset by privacyPadding on every
        // side.
        val privacyModifier = Modifier
            .align(Alignment.BottomStart)
            .padding(privacyPadding)
        val externalLinkHandler = ServiceLocator.externalLinkHandler()
        val privacyUrl = "https://cdn.example/privacy.html"
        // The clicked string is ignored, and the handler always receives privacyUrl.
        val onPrivacyClick: (String) -> Unit = { externalLinkHandler(privacyUrl) }
        val privacyButton: @Composable BoxScope.((Int) -> Unit) -> Unit = { onRendered ->
            PrivacyButton(privacyModifier, privacyUrl, onPrivacyClick, onRendered)
        }
        // The lambda has a BoxScope receiver, so it is called with this Box's scope so that the
        // alignment modifier applies.
        privacyButton(this, onButtonRendered)
    }
}
