/*
 * Bridges a Flutter method channel to the native GuruAnalytics SDK and to Firebase Analytics.
 * onMethodCall sends each call by its method name to a private handler. That handler reads named
 * arguments, fills in defaults for missing ones, calls the GuruAnalytics singleton or Firebase,
 * and answers through result.success or result.error. onAttachedToEngine must run first, because
 * it sets the lateinit context and channel that the handlers and callbacks read. Apart from those
 * two fields, the only state kept between calls is the cached Firebase app instance id.
 */
package guru.core.flutter.analytics.guru_analytics_flutter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.model.AnalyticsOptions

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class GuruAnalyticsFlutterPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /** The MethodChannel that will the communication between Flutter and native Android
     *
     * This local reference serves to register the plugin with the Flutter Engine and unregister it
     * when the Flutter Engine is detached from the Activity
     */
    private lateinit var channel: MethodChannel
    /**
     * Application context taken from the binding; initialize, setConsents, zipLogs and the
     * instance-id lookup all use it.
     */
    private lateinit var appContext: Context
    /**
     * Stays empty until a Firebase lookup succeeds; while it is blank, every getAppInstanceId call
     * asks Firebase again.
     */
    private var appInstanceId = ""
    private val executor: Executor = Executors.newFixedThreadPool(1)
    /**
     * Handler on the main looper; replies and invokeMethod calls are posted through it, so they
     * run on the main thread whichever thread the callback fires on.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        // The channel name must match the name used on the Dart side, or no calls arrive here.
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.guru.guru_analytics_flutter")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.d("GuruAnalytics", "onMethodCall ${call.method}")
        // Unknown method names fall through to notImplemented, which the Dart side receives as a
        // missing-plugin error.
        when (call.method) {
            "setUserProperty" -> {
                callSetUserProperty(call, result)
            }
            "setConsents" -> {
                callSetConsents(call, result)
            }
            "getAppInstanceId" -> {
                callGetAppInstanceId(result)
            }
            "getAuditSnapshot" -> {
                callGetAuditSnapshot(call, result)
            }
            "setEnableUpload" -> {
                callSetEnableUpload(call, result)
            }
            "initialize" -> {
                callInitialize(call, result)
            }
            "setFirebaseId" -> {
                callSetFirebaseId(call, result)
            }
            "setDeviceId" -> {
                callSetDeviceId(call, result)
            }
            "setAdjustId" -> {
                callSetAdjustId(call, result)
            }
            "setAdId" -> {
                callSetAdId(call, result)
            }
            "setScreen" -> {
                callSetScreen(call, result)
            }
            "setUid" -> {
                callSetUid(call, result)
            }
            "getStatistic" -> {
                callGetStatistic(call, result)
            }
            "logEvent" -> {
                callLogEvent(call, result)
            }
            "zipLogs" -> {
                callZipLogs(call, result)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // After this, incoming calls on the channel no longer reach this instance.
        channel.setMethodCallHandler(null)
    }

    private fun callZipLogs(call: MethodCall, result: Result) {
        val path = GuruAnalytics.INSTANCE.zipLogs(appContext)?.absolutePath
        // zipLogs may return null; the Dart side then gets an empty string rather than null.
        result.success(path ?: "")
    }

    private fun callSetScreen(
        call: MethodCall,
        result: Result
    ) {
        // A missing screen argument becomes "" and is still passed to the SDK.
        val screen = call.argument<String>("screen") ?: ""
        GuruAnalytics.INSTANCE.setScreen(screen)
        result.success(true)
    }

    private fun callSetUserProperty(
        call: MethodCall,
        result: Result
    ) {
        val name = call.argument<String>("name")
        val value = call.argument<String>("value")
        // Unlike the id setters, this handler rejects a null, empty or whitespace-only name or
        // value with PROPERTY_ERROR instead of using a default; for example, value " " is refused.
        if (name.isNullOrBlank() || value.isNullOrBlank()) {
            result.error(
                "PROPERTY_ERROR",
                "Property Name or Value is NullOrBlank",
                "Property Name or Value is NullOrBlank"
            )
        } else {
            GuruAnalytics.INSTANCE.setUserProperty(name, value)
            result.success(true)
        }
    }

    private fun callSetAdId(
        call: MethodCall,
        result: Result
    ) {
        // This setter and the adjust, firebase and device id setters below all pass "" to the SDK
        // when the argument is missing.
        val adId = call.argument<String>("adId") ?: ""
        GuruAnalytics.INSTANCE.setAdId(adId)
        result.success(true)
    }

    private fun callSetAdjustId(
        call: MethodCall,
        result: Result
    ) {
        val adjustId = call.argument<String>("adjustId") ?: ""
        GuruAnalytics.INSTANCE.setAdjustId(adjustId)
        result.success(true)
    }

    private fun callSetFirebaseId(
        call: MethodCall,
        result: Result
    ) {
        val firebaseId = call.argument<String>("firebaseId") ?: ""
        GuruAnalytics.INSTANCE.setFirebaseId(firebaseId)
        result.success(true)
    }

    private fun callSetDeviceId(
        call: MethodCall,
        result: Result
    ) {
        val deviceId = call.argument<String>("deviceId") ?: ""
        GuruAnalytics.INSTANCE.setDeviceId(deviceId)
        result.success(true)
    }

    private fun callSetUid(
        call: MethodCall,
        result: Result
    ) {
        // The argument key is "userId", not "uid".
        val uid = call.argument<String>("userId") ?: ""
        GuruAnalytics.INSTANCE.setUid(uid)
        result.success(true)
    }

    private fun callGetStatistic(
        call: MethodCall,
        result: Result
    ) {
        val stats = GuruAnalytics.INSTANCE.getEventsStatics()
        // Turns the SDK counters into a map keyed "logged" and "uploaded", which is the shape
        // returned to Dart.
        val mapStats = mapOf("logged" to stats.eventCountAll, "uploaded" to stats.eventCountUploaded)
        result.success(mapStats)
    }

    private fun getConsentStatus(call: MethodCall, key: String): FirebaseAnalytics.ConsentStatus {
        // A missing or null key counts as false and therefore DENIED; for example, a call with
        // only ad_storage: true grants ad storage and denies the other three.
        val value = call.argument<Boolean?>(key) ?: false
        return if (value) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
    }

    private fun callSetConsents(
        call: MethodCall,
        result: Result
    ) {
        val adStorageConsent = getConsentStatus(call, "ad_storage")
        val analyticsStorageConsent = getConsentStatus(call, "analytics_storage")
        val adPersonalizationConsent = getConsentStatus(call, "ad_personalization")
        val adUserDataConsent = getConsentStatus(call, "ad_user_data")
        // All four consent types are written on every call, so sending only some keys revokes any
        // earlier grants for the rest.
        FirebaseAnalytics.getInstance(appContext).setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to adStorageConsent,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorageConsent,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalizationConsent,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserDataConsent,
            )
        )
        Log.d(
            "GuruAnalytics",
            "callSetConsents  $adStorageConsent $analyticsStorageConsent $adPersonalizationConsent $adUserDataConsent"
        )
        result.success(true)
    }

    private fun onAnalyticsCallback(code: Int, errorInfo: String?) {
        // invokeMethod is posted to the main thread; Dart receives the code and an errorInfo that
        // may be null.
        handler.post {
            channel.invokeMethod(
                "onAnalyticsCallback",
                mapOf("code" to code, "errorInfo" to errorInfo)
            )
        }
    }

    private fun callInitialize(
        call: MethodCall,
        result: Result
    ) {
        // The four numeric settings stay null when absent, and the builder receives null for them;
        // the two values in seconds are widened with toLong.
        val batchLimit = call.argument<Int>("batchLimit")
        val uploadPeriodInSeconds = call.argument<Int>("uploadPeriodInSeconds")
        val delayedInSeconds = call.argument<Int>("delayedInSeconds")
        val eventExpiredInDays = call.argument<Int>("eventExpiredInDays")
        // A single debug flag turns on both debug mode and persistable logging in the builder
        // below.
        val debug = call.argument<Boolean?>("debug") ?: false
        val xAppId = call.argument<String>("xAppId") ?: ""
        val guruSdkVersion = call.argument<String>("guruSdkVersion") ?: ""
        val xDeviceInfo = call.argument<String>("xDeviceInfo") ?: ""
        val baseUrl = call.argument<String>("baseUrl")
        val enabledCronet = call.argument<Boolean?>("enabledCronet") ?: false
        // The list may contain null entries; dnsMode defaults to 0 when absent.
        val uploadIpAddress: List<String?> = call.argument("uploadIpAddress") ?: emptyList()
        val dnsMode = call.argument<Int>("dnsMode") ?: 0
        Log.w(
            "GuruAnalyticsPlugin",
            "callInitialize: $guruSdkVersion $batchLimit $uploadPeriodInSeconds $delayedInSeconds $eventExpiredInDays $debug $xAppId $xDeviceInfo $baseUrl $enabledCronet $uploadIpAddress"
        )
        // The event handler callback wired in here sends SDK events back to Dart through
        // onAnalyticsCallback; success is reported only after build returns.
        GuruAnalytics
            .Builder(appContext, guruSdkVersion)
            .setBatchLimit(batchLimit)
            .setUploadPeriodInSeconds(uploadPeriodInSeconds?.toLong())
            .setStartUploadDelayInSecond(delayedInSeconds?.toLong())
            .setEventExpiredInDays(eventExpiredInDays)
            .setXAppId(xAppId)
            .setXDeviceInfo(xDeviceInfo)
            .isDebug(debug)
            .isPersistableLog(debug)
            .isInitPeriodicWork(true)
            .setEventHandlerCallback { code, errorInfo -> onAnalyticsCallback(code, errorInfo) }
            .setUploadEventBaseUrl(baseUrl)
            .isEnableCronet(enabledCronet)
            .setUploadIpAddress(uploadIpAddress)
            .setDnsMode(dnsMode)
            .build()

        result.success(true)
    }

    private fun callSetEnableUpload(
        call: MethodCall,
        result: Result
    ) {
        // A missing flag defaults to true and enables upload, unlike the other booleans here,
        // which default to false.
        val enabled = call.argument<Boolean?>("enabledUpload") ?: true
        GuruAnalytics.INSTANCE.setEnableUpload(enabled)
        result.success(true)
    }

    private fun callGetAuditSnapshot(call: MethodCall, result: Result) {
        // The snapshot is returned as is, so its type must be one the channel's standard codec can
        // encode.
        result.success(GuruAnalytics.INSTANCE.snapshotAnalyticsAudit())
    }

    private fun callGetAppInstanceId(result: Result) {
        // The field is read once into a local, so the posted reply uses the value that passed the
        // blank check.
        val currentAppInstanceId = appInstanceId
        if (currentAppInstanceId.isNotBlank()) {
            handler.post {
                result.success(currentAppInstanceId)
            }
            return
        }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        mFirebaseAnalytics
            .appInstanceId.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null task result is cached as "", so the next call queries Firebase again.
                    appInstanceId = task.result ?: ""
                    handler.post {
                        result.success(appInstanceId)
                    }
                } else {
                    // On failure the cache is left untouched, and the exception text is put in
                    // both the message and the details.
                    handler.post {
                        result.error(
                            "GET_INSTANCE_ID_FAILED",
                            "getAppInstanceId failed![${task.exception?.toString()}]",
                            "getAppInstanceId failed![${task.exception?.toString()}]"
                        )
                    }
                }
            }
    }

    private fun callLogEvent(call: MethodCall, result: Result) {
        val eventName = call.argument<String>("eventName")
        // Only a null name is rejected; an empty eventName is still forwarded despite the error
        // text.
        if (eventName == null) {
            result.error("PROPERTY_ERROR", "eventName is Empty", "eventName is Empty")
            return
        }
        val parameters = call.argument<Map<String, Any?>>("parameters") ?: emptyMap<String, Any?>()

        // Only string and plain numeric values are forwarded
        val parameterBundle = HashMap<String, Any>().apply {
            // Booleans, nulls, lists and nested maps are dropped without notice; for example,
            // {"a": 1, "b": true, "c": null} forwards only a.
            parameters.forEach { (key, value) ->
                if (value is String || value is Long || value is Int || value is Double || value is Float) {
                    this[key] = value
                }
            }
        }
        // The priority defaults to 10 when the caller sends none.
        val priority = call.argument<Int>("priority") ?: 10
        val options = AnalyticsOptions(priority = priority)
        GuruAnalytics.INSTANCE.logEvent(event = eventName, options = options,parameters = parameterBundle)
        result.success(true)
    }
}
