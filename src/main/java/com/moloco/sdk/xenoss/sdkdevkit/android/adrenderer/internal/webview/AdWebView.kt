/*
 * Shows an existing WebView inside Compose and draws the close-button overlay when a state is
 * given. The WebView is destroyed when this composable leaves composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CloseButtonState

@Composable
fun AdWebView(
    webView: WebView,
    modifier: Modifier,
    closeButtonState: CloseButtonState?
) {
    AndroidView(
        factory = { webView },
        modifier = modifier
    ).also {
        closeButtonState?.OverlayContent { }
    }

    // Because the effect is keyed on webView, passing a different WebView also destroys the
    // previous one.
    DisposableEffect(webView) {
        onDispose {
            webView.destroy()
        }
    }
}
