/*
 * Bridges Flutter method-channel calls to the GuruAnalytics singleton and to Firebase Analytics.
 * onAttachedToEngine registers this object as the handler of a named channel. onMethodCall then
 * switches on the method name, reads typed arguments with fallbacks for missing values, forwards
 * them and answers the Result. Every branch except getAppInstanceId replies before returning.
 * getAppInstanceId replies later through mainHandler, either from the cached appInstanceId or
 * after a Firebase task completes, in which case TaggedCallback stores the value on the
 * single-thread executor. onDetachedFromEngine clears the handler and shuts the executor down, and
 * any completion that arrives afterwards returns without replying.
 */
package app.dispatch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus

import guru.core.analytics.GuruAnalytics

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import events.EventOptions

class GuruAnalyticsPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * One worker thread. Only TaggedCallback submits work to it, to store the fetched app instance
     * id.
     */
    private val executor = Executors.newFixedThreadPool(1)
    /**
     * Bound to the main looper so that delayed replies to a Result are posted onto the main
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned in onAttachedToEngine, so any use before attachment throws because the property is
     * lateinit.
     */
    lateinit var channel: MethodChannel
    private lateinit var appContext: Context
    /**
     * An empty or blank value means no id is cached yet, and getAppInstanceId then queries
     * Firebase again.
     */
    private var appInstanceId: String = ""

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        // The Dart side has to open a channel with exactly this name, or its calls never reach
        // this handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter.guru.guru_analytics_flutter")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("GuruAnalytics", "onMethodCall ${call.method}")

        when (call.method) {
            "getAuditSnapshot" -> {
                result.success(GuruAnalytics.a().t())
            }

            "initialize" -> {
                // The numeric settings stay nullable, so a missing argument is passed on as null
                // and not replaced by a number.
                val batchLimit = call.argument<Int>("batchLimit")
                val uploadPeriodInSeconds = call.argument<Int>("uploadPeriodInSeconds")
                val delayedInSeconds = call.argument<Int>("delayedInSeconds")
                val eventExpiredInDays = call.argument<Int>("eventExpiredInDays")
                // Every missing flag or string falls back here: false for the flags, an empty
                // string for the ids, 0 for dnsMode and an empty list for the IP addresses.
                val debug = call.argument<Boolean>("debug") ?: false
                val xAppId = call.argument<String>("xAppId") ?: ""
                val xDeviceInfo = call.argument<String>("xDeviceInfo") ?: ""
                val baseUrl = call.argument<String>("baseUrl")
                val enabledCronet = call.argument<Boolean>("enabledCronet") ?: false
                val uploadIpAddress = call.argument<List<String>>("uploadIpAddress") ?: emptyList()
                val dnsMode = call.argument<Int>("dnsMode") ?: 0
                val guruSdkVersion = call.argument<String>("guruSdkVersion") ?: ""
                val serialUpload = call.argument<Boolean>("serialUpload") ?: false

                Log.w(
                    "GuruAnalyticsPlugin",
                    "callInitialize: $guruSdkVersion $batchLimit $uploadPeriodInSeconds $delayedInSeconds $eventExpiredInDays $debug $xAppId $xDeviceInfo $baseUrl $enabledCronet $uploadIpAddress $serialUpload"
                )

                // The seconds values are widened to Long with ?.toLong(), so a missing value stays
                // null. The single debug flag feeds both configDebugLogger and configDebugUpload,
                // and configOnlyMainProcessEnabled is fixed to true.
                GuruAnalytics.a().e(
                    context = appContext,
                    configLimitSize = batchLimit,
                    configDelaySecond = uploadPeriodInSeconds?.toLong(),
                    timeWindowSecond = delayedInSeconds?.toLong(),
                    configEventExpiredInDays = eventExpiredInDays,
                    configDebugLogger = debug,
                    configDebugUpload = debug,
                    configEventSchedulerInterface = TaggedFunction(this, 0),
                    configOnlyMainProcessEnabled = true,
                    configBaseUrl = baseUrl,
                    configAppId = xAppId,
                    configSsid = xDeviceInfo,
                    configCronetEnabled = enabledCronet,
                    configCustomIps = uploadIpAddress,
                    configDnsMode = dnsMode,
                    configUseSerialUpload = serialUpload,
                    guruSdkVersion = guruSdkVersion,
                )
                GuruAnalytics.a()

                result.success(true)
            }

            "logEvent" -> {
                val eventName = call.argument<String?>("eventName")

                // Only a missing or null name is rejected here. An empty string passes through to
                // the event call.
                if (eventName == null) {
                    result.error("PROPERTY_ERROR", "eventName is Empty", "eventName is Empty")
                    return
                }

                val parameters = call.argument<Map<String, Any>>("parameters") ?: emptyMap()
                // Only strings and numbers are forwarded as event parameters; other values are dropped.
                val validParameters = HashMap<String, Any>()
                // For example, {"level": 3, "ok": true, "name": "x"} yields {"level": 3, "name":
                // "x"}. Booleans, lists and nested maps do not pass the type check.
                for ((key, value) in parameters) {
                    if (value is String || value is Long || value is Int || value is Double || value is Float) {
                        validParameters[key] = value
                    }
                }
                // When the caller sends no priority, EventOptions is built with priority 10.
                val priority = call.argument<Int>("priority") ?: 10
                val options = EventOptions(priority = priority)
                GuruAnalytics.a().h(
                    eventName = eventName,
                    params = validParameters,
                    options = options
                )
                result.success(true)
            }

            "getStatistic" -> {
                // The reply is a two-key map whose "logged" and "uploaded" values are copied from
                // fields a and c of the returned object.
                val configValues = GuruAnalytics.a().c()
                result.success(
                    mapOf(
                        "logged" to configValues.a,
                        "uploaded" to configValues.c
                    )
                )
            }

            "setUid" -> {
                // A missing argument is forwarded as an empty string and not rejected. The other
                // id setters below follow the same rule.
                val userId = call.argument<String>("userId") ?: ""
                GuruAnalytics.a().q(userId)
                result.success(true)
            }

            "setFirebaseId" -> {
                val firebaseId = call.argument<String>("firebaseId") ?: ""
                GuruAnalytics.a().o(firebaseId)
                result.success(true)
            }

            "setAppsflyerId" -> {
                val appsflyerId = call.argument<String>("appsflyerId") ?: ""
                GuruAnalytics.a().l(appsflyerId)
                result.success(true)
            }

            "setAdjustId" -> {
                val adjustId = call.argument<String>("adjustId") ?: ""
                GuruAnalytics.a().k(adjustId)
                result.success(true)
            }

            "setAdId" -> {
                val adId = call.argument<String>("adId") ?: ""
                GuruAnalytics.a().j(adId)
                result.success(true)
            }

            "setDeviceId" -> {
                val deviceId = call.argument<String>("deviceId") ?: ""
                GuruAnalytics.a().m(deviceId)
                result.success(true)
            }

            "setUseSerialUpload" -> {
                // When the argument is absent the default is true, unlike initialize, where
                // serialUpload defaults to false.
                val setUseSerialUpload =
                    call.argument<Boolean>("setUseSerialUpload") ?: true
                GuruAnalytics.a().r(setUseSerialUpload)
                result.success(true)
            }

            "setEnableUpload" -> {
                // A missing argument defaults to true.
                val enabledUpload = call.argument<Boolean>("enabledUpload") ?: true
                GuruAnalytics.a().n(enabledUpload)
                result.success(true)
            }

            "setScreen" -> {
                val screen = call.argument<String>("screen") ?: ""
                GuruAnalytics.a().p(screen)
                result.success(true)
            }

            "zipLogs" -> {
                // A null file from u yields an empty string, so the Dart side always receives a
                // String.
                result.success(
                    GuruAnalytics.a().u(appContext)?.absolutePath ?: ""
                )
            }

            "setUserProperty" -> {
                val name = call.argument<String>("name")
                val value = call.argument<String>("value")

                // A null, empty or whitespace-only name is rejected before the value is looked at.
                if (name.isNullOrBlank()) {
                    result.error(
                        "PROPERTY_ERROR",
                        "Property Name is NullOrBlank",
                        "Property Name is NullOrBlank",
                    )
                    return;
                }

                // A null value is an error, whereas a blank value such as "  " is accepted and
                // leads to the i branch below.
                if (value == null) {
                    result.error(
                        "PROPERTY_ERROR",
                        "Property Value is Null",
                        "Property Value is Null",
                    )
                    return;
                }

                // A blank value removes the property instead of setting it.
                if (value.isBlank()) {
                    GuruAnalytics.a().i(name)
                } else {
                    GuruAnalytics.a().s(name, value)
                }

                result.success(true)
            }

            "getUniqueUid" -> {
                result.success(
                    GuruAnalytics.a().d(appContext)
                )
            }

            "getConstUid" -> {
                result.success(
                    GuruAnalytics.a().b(appContext)
                )
            }


            "getAppInstanceId" -> {
                // With a cached id the reply is still posted through mainHandler and not sent
                // inline, so both paths answer from the main looper.
                if (appInstanceId.isNotBlank()) {
                    mainHandler.post(
                        DeferredCallback(result, appInstanceId)
                    )
                } else {
                    // The listener gets the executor, the pending Result and this plugin, so it
                    // can cache the id and reply once the task completes.
                    FirebaseAnalytics.getInstance(appContext).a()
                        .addOnCompleteListener(TaggedCallback(executor, result, this))
                }
            }

            "setConsents" -> {
                // A consent key that is missing or false becomes DENIED. All four consent types
                // are always sent together in one setConsent call.
                val adStorageStatus = parseConsentStatus(call, "ad_storage")
                val analyticsStorageStatus = parseConsentStatus(call, "analytics_storage")
                val adPersonalizationStatus = parseConsentStatus(call, "ad_personalization")
                val adUserDataStatus = parseConsentStatus(call, "ad_user_data")

                val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

                firebaseAnalytics.setConsent(
                    mapOf(
                        FirebaseAnalytics.ConsentType.AD_STORAGE to adStorageStatus,
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorageStatus,
                        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalizationStatus,
                        FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserDataStatus,
                    )
                )

                Log.d(
                    "GuruAnalytics",
                    "callSetConsents  $adStorageStatus $analyticsStorageStatus $adPersonalizationStatus $adUserDataStatus"
                )

                result.success(true)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Completion handler for the Firebase task in getAppInstanceId. On success it caches the id on
     * the executor and then posts the reply; on failure it posts an APP_INSTANCE_ID_ERROR carrying
     * the exception message.
     */
    private class TaggedCallback(
        private val executor: ExecutorService,
        private val result: MethodChannel.Result,
        private val plugin: GuruAnalyticsPlugin,
    ) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // Once onDetachedFromEngine has shut the executor down, the completion is dropped and
            // the Result is never answered.
            if (executor.isShutdown) return
            if (task.isSuccessful) {
                executor.submit {
                    // Storing the id here lets later getAppInstanceId calls take the cached branch
                    // instead of querying Firebase.
                    plugin.appInstanceId = task.result
                    plugin.mainHandler.post {
                        result.success(task.result)
                    }
                }
            } else {
                // A failure is not cached, so the next call queries Firebase again.
                plugin.mainHandler.post {
                    result.error("APP_INSTANCE_ID_ERROR", task.exception?.message, null)
                }
            }
        }
    }

    /**
     * Runnable that answers a Result with an id captured at construction time. It is posted to
     * mainHandler when the id is already cached.
     */
    private class DeferredCallback(
        private val result: MethodChannel.Result,
        private val appInstanceId: String,
    ) : Runnable {
        override fun run() {
            result.success(appInstanceId)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is removed and the executor's worker thread is shut down.
        channel.setMethodCallHandler(null)
        // After shutdown, TaggedCallback stops handling completions, so no new work reaches the
        // executor.
        executor.shutdown()
    }

    companion object {
        /**
         * For example, true gives GRANTED, while false or a missing key gives DENIED.
         */
        private fun parseConsentStatus(call: MethodCall, key: String): ConsentStatus {
            val value = call.argument<Boolean>(key) ?: false
            return if (value) ConsentStatus.GRANTED else ConsentStatus.DENIED
        }
    }
}
