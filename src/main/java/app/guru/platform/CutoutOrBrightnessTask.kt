/*
 * Answers a MethodChannel result for the owner's activity: arg 0 reports display cutout
 * rectangles, any other arg returns the window to system brightness.
 */
package app.guru.platform

import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.WindowManager
import io.flutter.plugin.common.MethodChannel

internal class CutoutOrBrightnessTask(private val arg: Int, private val result: MethodChannel.Result, private val owner: PlatformPlugin) : Runnable {
    override fun run() {
        if (arg==0) {
            val cutoutInsets: List<Rect> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    // Empty below API 28 or when the window has no insets.
                    owner.activity?.window?.decorView?.rootWindowInsets?.displayCutout?.boundingRects?.toList() ?: emptyList()
                else emptyList()
            Log.d("PDC","cutoutInsets:"+cutoutInsets)
            // Each Rect becomes a map of its four edges in pixels as doubles.
            result.success(cutoutInsets.map { mapOf("top" to it.top.toDouble(), "bottom" to it.bottom.toDouble(), "left" to it.left.toDouble(), "right" to it.right.toDouble()) }.toList())
        }else{
            val lp2: WindowManager.LayoutParams? =
                owner.activity?.window?.attributes?.apply{
                    screenBrightness = -1.0f
                }
            // The edited attributes take effect only through setAttributes; with no activity
            // nothing changes but true is still sent.
            owner.activity?.window?.setAttributes(lp2)
            result.success(true)
        }
    }
}
