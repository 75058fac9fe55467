/*
 * Connects Android intents and Dart code over the "guru_dynamiclink" method channel. Engine attach
 * stores the application context and creates the channel. Activity attach processes the launch
 * intent and registers for later intents. Each of these intents is sent to Dart either as a map
 * ("onLinkSuccess") or as a URI string ("onDeepLinkSuccess"). Dart calls resolve or build links
 * asynchronously through DynamicLinkSupport, or store identity headers, the secret key and the app
 * id. `onAttachedToEngine` must run first, because `channel` and `appContext` are lateinit and
 * every other path reads them. Most paths call DynamicLinkSupport.prepare(appContext) before doing
 * their work.
 */
package app.dynamiclink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.callbacks2.RethrowingDispatcher
import app.config.AppConfig
import app.dynamiclinks.debug.DebugSettings
import app.dynamiclinks.support.DynamicLinkSupport
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.NewIntentListener
import java.util.concurrent.atomic.AtomicReference

class DynamicLinkPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, NewIntentListener {
    /**
     * Reading it before onAttachedToEngine throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel
    lateinit var appContext: Context
    /**
     * Holds the current activity: it is set on attach and reattach, and cleared to null on either
     * kind of detach.
     */
    val activityRef = AtomicReference<Activity?>(null)

    override fun onNewIntent(intent: Intent): Boolean {
        handleIntent(intent)
        // Returning false leaves the intent unconsumed, so other new-intent listeners still
        // receive it.
        return false
    }

    fun handleIntent(intent: Intent?) {
        // A null intent is ignored and nothing is sent to Dart.
        val intentNotNull = intent ?: return

        DynamicLinkSupport.prepare(appContext)

        val source = intentNotNull.getStringExtra("source")
        // Only the exact "source" extra "shortlink" takes the map path; a missing or different
        // value takes the deep-link path.
        if (source == "shortlink") {
            DynamicLinkSupport.prepare(appContext)

            // Keys are added only for extras that are present. An intent with "uri" and "v" but ct
            // = 0 yields {"link", "version"}, with no "click_timestamp".
            val linkMap = mutableMapOf<String, Any>().apply {
                intentNotNull.getStringExtra("uri")?.let { put("link", it) }
                intentNotNull.getStringExtra("v")?.let { put("version", it) }
                // A missing "ct" reads as the default 0, and takeIf drops it along with any
                // negative value.
                intentNotNull.getLongExtra("ct", 0L)
                    .takeIf { it > 0 }
                    ?.let { put("click_timestamp", it) }
                intentNotNull.getStringExtra("extra")?.let { put("extra", it) }
            }

            channel.invokeMethod("onLinkSuccess", linkMap)
        } else {
            // With no data URI the nullable toString produces the text "null", so Dart still gets
            // a string.
            channel.invokeMethod("onDeepLinkSuccess", intentNotNull.data.toString())
        }
    }

    override fun onAttachedToEngine(flutterPlugin: FlutterPluginBinding) {
        appContext = flutterPlugin.applicationContext
        // The channel name must match the one used on the Dart side.
        channel = MethodChannel(flutterPlugin.binaryMessenger, "guru_dynamiclink")
        channel.setMethodCallHandler(this)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityRef.set(binding.activity)
        // Processing the launch intent here lets a link that started the app reach Dart;
        // reattaching after a config change does not repeat this.
        handleIntent(binding.activity.intent)
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivity() {
        activityRef.set(null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activityRef.set(binding.activity)
        // The binding is new after a config change, so the new-intent listener is registered on it
        // again.
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activityRef.set(null)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Only unhooks the handler; the `channel` and `appContext` fields keep their values.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d("GuruDynamicLinks", "onMethodCall ${call.method}")
        when (call.method) {
            "getDynamicLink" -> {
                try {
                    val uri = call.argument<String>("dynamicLink")
                    // A null or blank argument fails at once, with the same text as both message
                    // and details.
                    if (!uri.isNullOrBlank()) {
                        // On success the value goes to RethrowingDispatcher built with `result`
                        // and 1. On failure the details are the plain message string, unlike the
                        // map used by the catch block.
                        DynamicLinkSupport.prepare(appContext).getDynamicLink(uri)
                            .addOnSuccessListener { RethrowingDispatcher(result, 1).invoke(it) }
                            .addOnFailureListener { e ->
                                val message = e.message ?: "An unknown error has occurred."
                                result.error("GET_DYNAMIC_LINK_FAILED", message, message)
                            }
                    } else {
                        val messages = "GetDynamicLink dynamicLink is NullOrBlank"
                        result.error(
                            "GET_DYNAMIC_LINK_FAILED",
                            messages,
                            messages
                        )
                    }
                } catch (exception: Exception) {
                    // Only exceptions thrown while starting the request land here; failures of the
                    // task itself arrive through the failure listener.
                    val msg = exception.message ?: "An unknown error has occurred."
                    val details: MutableMap<String, String?> =
                        HashMap()
                    details["message"] = msg
                    result.error("GET_DYNAMIC_LINK_FAILED", msg, details)
                }
            }

            "buildShortLink" -> {
                try {
                    val link = call.argument<String>("link")
                    if (!link.isNullOrBlank()) {
                        // On success the value goes to SwitchFunction1 built with `result` and 0.
                        // Failures here use a details map with "message", the same as the catch
                        // block.
                        DynamicLinkSupport.prepare(appContext).buildShortLink(
                            link
                        )
                            .addOnSuccessListener { SwitchFunction1(result, 0).invoke(it) }
                            .addOnFailureListener { e ->
                                val msg = e.message ?: "An unknown error has occurred."
                                val details: MutableMap<String, String?> =
                                    HashMap()
                                details["message"] = msg
                                result.error("BUILD_SHORT_LINK_FAILED", msg, details)
                            }
                    } else {
                        val messages = "BuildShortLink link is NullOrBlank"
                        result.error(
                            "BUILD_SHORT_LINK_FAILED",
                            messages,
                            messages
                        )
                    }
                } catch (exception: Exception) {
                    val msg = exception.message ?: "An unknown error has occurred."
                    val details: MutableMap<String, String?> =
                        HashMap()
                    details["message"] = msg
                    result.error("BUILD_SHORT_LINK_FAILED", msg, details)
                }
            }

            "isDebug" -> {
                // The flag is read from the "appId" argument.
                val isDebug = call.argument<Boolean>("appId")
                DynamicLinkSupport.prepare(appContext)
                // Only an explicit true turns debug on; a null or false argument sets it to false.
                DebugSettings.isDebug = isDebug == true
                // Answers true whatever value was stored.
                result.success(true)
            }

            "setDeviceId" -> {
                val deviceId = call.argument<String>("deviceId")
                if (!deviceId.isNullOrBlank()) {
                    DynamicLinkSupport.prepare(appContext)
                    require(deviceId.isNotBlank()) { "setDeviceId:$deviceId is empty" }
                    // The device id is stored in AppConfig.getAppHeaders() under "X-DEVICE-ID". Uid and
                    // access token below follow the same pattern with their own names.
                    AppConfig.getAppHeaders()["X-DEVICE-ID"] = deviceId
                    // Overwrites any earlier device id in the shared header map.
                    result.success(true)
                } else {
                    result.error(
                        "DEVICE_ID_ERROR",
                        "DeviceId is NullOrBlank",
                        "DeviceId is NullOrBlank"
                    )
                }
            }

            "setUid" -> {
                val uid = call.argument<String>("uid")
                if (!uid.isNullOrBlank()) {
                    DynamicLinkSupport.prepare(appContext)
                    require(uid.isNotBlank()) { "setUid:$uid is empty" }
                    AppConfig.getAppHeaders()["X-UID"] = uid
                    result.success(true)
                } else {
                    result.error("UID_ERROR", "Uid is NullOrBlank", "Uid is NullOrBlank")
                }
            }

            "setAccessToken" -> {
                val accessToken = call.argument<String>("accessToken")
                if (!accessToken.isNullOrBlank()) {
                    DynamicLinkSupport.prepare(appContext)
                    require(accessToken.isNotBlank()) { "setAccessToken:$accessToken is empty" }
                    AppConfig.getAppHeaders()["X-ACCESS-TOKEN"] = accessToken
                    result.success(true)
                } else {
                    result.error(
                        "ACCESS_TOKEN_ERROR",
                        "AccessToken is NullOrBlank",
                        "AccessToken is NullOrBlank"
                    )
                }
            }

            "setSecretKey" -> {
                val secretKey = call.argument<String>("secretKey")
                if (!secretKey.isNullOrBlank()) {
                    DynamicLinkSupport.prepare(appContext)
                    // The key is handed to AppConfig unchanged, and no blank check runs beyond the
                    // one above.
                    AppConfig.setSecretKey(secretKey)
                    result.success(true)
                } else {
                    result.error(
                        "SECRET_KEY_ERROR",
                        "SecretKey is NullOrBlank",
                        "SecretKey is NullOrBlank"
                    )
                }
            }

            "setAppId" -> {
                val appId = call.argument<String>("appId")
                if (!appId.isNullOrBlank()) {
                    DynamicLinkSupport.prepare(appContext)
                    // Answers true once AppConfig.setAppId returns; a blank id never reaches it.
                    AppConfig.setAppId(appId)
                    result.success(true)
                } else {
                    result.error("APP_ID_ERROR", "AppId is NullOrBlank", "AppId is NullOrBlank")
                }
            }

            else -> result.notImplemented()
        }
    }
}
