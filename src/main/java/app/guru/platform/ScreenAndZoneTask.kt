/*
 * Answers a MethodChannel result with either a tablet-size check for the owner's activity (arg 0)
 * or the system default time zone id (any other arg).
 */
package app.guru.platform

import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.StrictMode
import android.view.WindowManager
import io.flutter.plugin.common.MethodChannel
import java.time.ZoneId
import java.util.TimeZone

internal class ScreenAndZoneTask(private val arg: Int, private val result: MethodChannel.Result, private val owner: PlatformPlugin) : Runnable {
    override fun run() {
        if (arg==0) {
            val context = owner.activity
            // True when the shorter screen side is at least 600dp
            val x = context?.run {
                // Fallback size when no display is found; its 320 side stays below the bar at
                // density 1 or above.
                val size = Point(480, 320)
                val vmPolicy = StrictMode.getVmPolicy()
                // The policy is loosened only around getRealSize and restored right after.
                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
                (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getRealSize(size)
                StrictMode.setVmPolicy(vmPolicy)
                // At density 2.0 the bar is 1200px, so a 1080x2400 screen gives false.
                Math.min(size.x, size.y) >= (600 * resources.displayMetrics.density + 0.5f).toInt()
            } ?: false
            result.success(x)
        }else{
            result.success(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ZoneId.systemDefault().id else TimeZone.getDefault().id)
        }
    }
}
