/*
 * Turns raw sensor angles into one of four DetectedOrientation values and pushes each change to
 * the plugin's event sink. Each callback adds offset to the angle. It adds 90 more degrees when
 * the display rotation and the configuration show that the screen's natural orientation is
 * landscape, and then buckets the result into quarters of a circle. The last value is stored on
 * OrientationPlugin, so only changes are sent.
 */
package q

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Build
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager
import app.guru.orientation.guru_orientation.DetectedOrientation

class OrientationListener(
  val plugin: OrientationPlugin,
  val offset: Int,
  activity: Activity?
) :
  OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
  override fun onOrientationChanged(originOrientation: Int) {
    val detectedOrientation =
      if (originOrientation == ORIENTATION_UNKNOWN) DetectedOrientation.Unknown
      else {
        // With offset 45 and a natural orientation that is not landscape, a raw 350 becomes 395,
        // and 395 % 360 / 90 = 0 gives PortraitUp. A raw 100 becomes 145, which gives 1,
        // LandscapeRight.
        val orientation = originOrientation + offset
        val activity: Activity = plugin.activity!!
        val config = activity.resources.configuration
        val rotation: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display!!.rotation
        else (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        val naturalOrientation = when (rotation) {
          Surface.ROTATION_0, Surface.ROTATION_180 -> config.orientation == Configuration.ORIENTATION_LANDSCAPE
          Surface.ROTATION_90, Surface.ROTATION_270 -> config.orientation == Configuration.ORIENTATION_PORTRAIT

          else -> false // unknown
        }
        val rotationOrientation =
          if (naturalOrientation) orientation + 90 else orientation
        when (rotationOrientation % 360 / 90) {
          0 -> DetectedOrientation.PortraitUp
          1 -> DetectedOrientation.LandscapeRight
          2 -> DetectedOrientation.PortraitDown
          3 -> DetectedOrientation.LandscapeLeft
          else -> DetectedOrientation.Unknown
        }
      }
    if (detectedOrientation != plugin.orientation) {
      plugin.orientation = detectedOrientation
      plugin.eventSink?.success(detectedOrientation.name)
    }
  }
}
