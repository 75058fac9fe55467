package io.flutter.plugins.firebase.core

import android.os.Build
import app.guru.platform.GuruPlatformPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * Kind 9, get_cutout_insets: the display cutout's safe insets in pixels as {top, bottom, left,
 * right}, all 0.0 without a cutout or before API 28.
 */
class OwnerResultRunnable(val kind: Int, val owner: GuruPlatformPlugin, val result: MethodChannel.Result) : Runnable {
    override fun run() {
        val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            owner.activity?.window?.decorView?.rootWindowInsets?.displayCutout
        } else null
        result.success(
            mapOf(
                "top" to (cutout?.safeInsetTop ?: 0).toDouble(),
                "bottom" to (cutout?.safeInsetBottom ?: 0).toDouble(),
                "left" to (cutout?.safeInsetLeft ?: 0).toDouble(),
                "right" to (cutout?.safeInsetRight ?: 0).toDouble()
            )
        )
    }
}
