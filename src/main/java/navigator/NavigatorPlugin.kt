/*
 * Connects Dart and Android over the app.guru.guru_navigator channel: it answers
 * getPlatformVersion and forwards URIs to Dart as handleIntent, either directly through openUri or
 * from new intents that carry data and no Firebase dynamic link. Attachment happens through the
 * secondary constructor or onAttachedToEngine, and it must come first, since channel is lateinit
 * and any earlier use throws.
 */
package navigator

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry

/** NavigatorPlugin */
class NavigatorPlugin(): FlutterPlugin, MethodCallHandler, PluginRegistry.NewIntentListener {
  /// The MethodChannel that will the communication between Flutter and native Android
  private lateinit var channel : MethodChannel
  /**
   * Bound to the main looper so the delayed channel calls run on the main thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * The context is unused; only the messenger is needed.
   */
  constructor(context: Context, messenger: BinaryMessenger) : this() {
    attach(messenger)
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    attach(flutterPluginBinding.getBinaryMessenger())
  }

  private fun attach(messenger: BinaryMessenger) {
    channel = MethodChannel(messenger, "app.guru.guru_navigator")
    channel.setMethodCallHandler(this)
  }

  /** Sends a URI to Dart as handleIntent. */
  fun openUri(uri: String) {
    channel.invokeMethod("handleIntent", uri)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  override fun onNewIntent(intent: Intent): Boolean {
    val isDynamicLink = intent.extras?.containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") == true
    Log.w(
      "MainActivity",
      "handleIntent extras:" + intent.extras + " dynamicLink:" + isDynamicLink + " data:" + intent.data
    )
    // Returns false only for an intent with neither data nor the dynamic link extra.
    if (!isDynamicLink) {
      intent.data?.also { uri ->
        Log.d(
          "MainActivity", "handleIntent uri:$uri"
        )
        // The URI reaches Dart 100 ms later, as a string, on the main thread.
        handler.postDelayed({ channel.invokeMethod("handleIntent", uri.toString()) }, 100)
        return true
      }
    }
    // A dynamic link counts as handled
    return isDynamicLink
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
