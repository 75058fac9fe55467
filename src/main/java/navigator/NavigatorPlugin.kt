package navigator

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry

/** NavigatorPlugin */
class NavigatorPlugin: FlutterPlugin, MethodCallHandler, PluginRegistry.NewIntentListener {
  /// The MethodChannel that will the communication between Flutter and native Android
  private lateinit var channel : MethodChannel
  private val handler = Handler(Looper.getMainLooper())

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.getBinaryMessenger(), "app.guru.guru_navigator")
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  /**
   * Posting through a main-looper handler makes the channel call run on the main thread, 100 ms
   * after the intent arrives.
   */
  override fun onNewIntent(intent: Intent): Boolean {
    // Null extras count as no dynamic link, because null == true is false.
    val isDynamicLink = intent.extras?.containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") == true
    Log.w(
      "MainActivity",
      "handleIntent extras:" + intent.extras + " dynamicLink:" + isDynamicLink + " data:" + intent.data
    )
    if (!isDynamicLink) {
      intent.data?.also { uri ->
        Log.d(
          "MainActivity", "handleIntent uri:$uri"
        )
        handler.postDelayed({ channel.invokeMethod("handleIntent", uri.toString()) }, 100)
        // Returning true marks the intent as consumed. A non-link intent with no data falls
        // through and returns false.
        return true
      }
    }
    // A dynamic link counts as handled
    return isDynamicLink
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
