/*
 * A Flutter plugin that reports device orientation over two channels. Method calls start and stop
 * an OrientationListener, and an event stream receives orientation names as they change. Activity
 * lifecycle callbacks keep the activity field current. The listener reads that field on each
 * callback with a known angle, so start and onListen are both refused when there is no activity.
 * The listener writes orientation and emits through eventSink, which onListen sets and onCancel
 * clears; with no subscriber, changes are still tracked but not sent.
 */
package q

import android.app.Activity
import android.util.Log
import app.guru.orientation.guru_orientation.DetectedOrientation
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class OrientationPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
  EventChannel.StreamHandler {

  lateinit var methodChannel: MethodChannel
  var eventSink: EventChannel.EventSink? = null
  var activity: Activity? = null
  var orientation: DetectedOrientation = DetectedOrientation.Unknown
  var orientationListener: OrientationListener? = null

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    methodChannel =
      MethodChannel(binding.binaryMessenger, "guru_orientation/method")
    methodChannel.setMethodCallHandler(this)

    val eventChannel = EventChannel(binding.binaryMessenger, "guru_orientation/event")
    eventChannel.setStreamHandler(this)
  }

  /**
   * Both commands need an activity; without one, the Dart side gets a no_activity error and the
   * listener is left untouched.
   */
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    if (activity == null) {
      Log.d("GuruOrientation", "GuruOrientationPlugin onMethodCall activity is null")
      result.error(
        "no_activity",
        "GuruOrientationPlugin requires a foreground activity",
        null
      )
      return
    }
    Log.d("GuruOrientation", "onMethod ${call.method}")
    when (call.method) {
      "start" -> {
        // Any earlier listener is disabled first, so repeated start calls do not leave two
        // listeners enabled.
        orientationListener?.disable()
        val listener = OrientationListener(this, 45, activity)
        if (listener.canDetectOrientation()) {
          listener.enable()
          Log.i("GuruOrientation", "Start Detect Orientation...")
        } else {
          Log.w("GuruOrientation", "Cannot detect orientation")
        }
        // Stored even when detection is unavailable, so a later stop or detach still clears it.
        orientationListener = listener
        result.success(null)
      }

      "stop" -> {
        orientationListener?.let {
          it.disable()
          Log.i("GuruOrientation", "Stop Detect Orientation...")
        }
        orientationListener = null
        result.success(null)
      }

      else -> result.notImplemented()
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  /**
   * Reattaching after a configuration change replaces activity with the new one.
   */
  override fun onDetachedFromActivityForConfigChanges() {
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  /**
   * Disables and drops the listener before clearing activity, because the listener dereferences
   * plugin.activity on each callback.
   */
  override fun onDetachedFromActivity() {
    orientationListener?.disable()
    orientationListener = null
    activity = null
  }

  override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
    if (activity == null) {
      throw IllegalStateException("Cannot start listening while activity is detached")
    }
    // A new subscriber replaces the old sink, so only the latest subscriber receives updates.
    eventSink = events
    Log.d("GuruOrientation", "onListen $arguments")
  }

  override fun onCancel(arguments: Any?) {
    eventSink = null
    Log.d("GuruOrientation", "onCancel $arguments")
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    methodChannel.setMethodCallHandler(null)
  }
}
