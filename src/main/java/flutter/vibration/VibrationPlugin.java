/*
 * Flutter plugin that answers calls on the "flutter_vibration" channel by vibrating the device.
 * onAttachedToEngine must run first, because it fetches the system Vibrator and registers this
 * object as the handler; onDetachedFromEngine unregisters it. Each named pattern checks
 * hasVibrator, vibrates for a fixed number of milliseconds and replies null, so callers get
 * success even when there is no hardware.
 */
package flutter.vibration;

import app.platform.SystemServiceHelper;

import android.app.Service;
import android.os.Build;
import android.os.Vibrator;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class VibrationPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  public MethodChannel channel;

  /**
   * The Vibrator service for vibrating the device
   */
  public Vibrator vibrator;

  /**
   * On API 26 and above it passes a one-shot effect built by SystemServiceHelper; older versions
   * use the plain millisecond overload.
   */
  public final void vibrate(int time) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(SystemServiceHelper.oneShotVibration(time));
    } else {
      vibrator.vibrate(time);
    }
  }


  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    final BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
    vibrator = (Vibrator) flutterPluginBinding.getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);

    channel = new MethodChannel(messenger, "flutter_vibration");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // The handler is cleared before the reference is dropped, so the channel no longer sends calls
    // to this plugin.
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("vibrate")) {
      if (vibrator.hasVibrator()) {
        // The duration argument must be present: call.argument returns a boxed value, and unboxing
        // null into an int throws NullPointerException.
        int duration = call.argument("duration");
        vibrate(duration);
      }
      result.success(null);   

    } else if (call.method.equals("canVibrate")) {
      // Reports whether vibration hardware is present, without vibrating.
      result.success(vibrator.hasVibrator());

    } else if (call.method.equals("impact")) {
      // Fixed durations: impact 1, selection 3, light 10, medium 40, success 50, heavy 100,
      // warning 250 and error 500 ms.
      if (vibrator.hasVibrator()) {
        vibrate(1);
      }
      result.success(null);

    } else if (call.method.equals("selection")) {
      if (vibrator.hasVibrator()) {
        vibrate(3);
      }
      result.success(null);

    } else if (call.method.equals("success")) {
      if (vibrator.hasVibrator()) {
        vibrate(50);
      }
      result.success(null);


    } else if (call.method.equals("warning")) {
      if (vibrator.hasVibrator()) {
        vibrate(250);
      }
      result.success(null);

    } else if (call.method.equals("error")) {
      if (vibrator.hasVibrator()) {
        vibrate(500);
      }
      result.success(null);

    } else if (call.method.equals("heavy")) {
      if (vibrator.hasVibrator()) {
        vibrate(100);
      }
      result.success(null);

    } else if (call.method.equals("medium")) {
      if (vibrator.hasVibrator()) {
        vibrate(40);
      }
      result.success(null);

    } else if (call.method.equals("light")) {
      if (vibrator.hasVibrator()) {
        vibrate(10);
      }
      result.success(null);

    } else {
      // Any other method name is answered with notImplemented.
      result.notImplemented();
    }

  }
}
