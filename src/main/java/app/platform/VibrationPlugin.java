/*
 * Connects a Flutter engine to the device vibrator. On attach it wraps the system vibrator service
 * in a call handler and installs it on a channel named "vibration". On detach it removes the
 * handler and drops the channel, so attach must come first.
 */
package app.platform;

import android.os.Vibrator;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class VibrationPlugin implements FlutterPlugin {
    public MethodChannel channel;

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        VibrationMethodCallHandler handler = new VibrationMethodCallHandler(new VibratorHolder((Vibrator) flutterPluginBinding.getApplicationContext().getSystemService("vibrator")));
        // The name must match the one the Dart side uses, otherwise its calls reach no handler.
        MethodChannel methodChannel = new MethodChannel(binaryMessenger, "vibration");
        this.channel = methodChannel;
        methodChannel.setMethodCallHandler(handler);
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.channel.setMethodCallHandler(null);
        this.channel = null;
    }
}
