/*
 * Bridges a Flutter method channel to native Android services: age-signal requests, real or
 * simulated; GDPR consent; screen, cutout and brightness queries; timezones; device info. Activity
 * lifecycle callbacks set `activity` and rebuild or clear `ageSignalsManager`. `onMethodCall`
 * refuses any call while no activity is attached. Most handlers are posted to `mainHandler`, and
 * `get_google_ad_id` runs on a single-thread executor. Age-signal tasks report through
 * `sendAgeSignalsResult` or `sendErrorResult`, which both answer with a success map. A GDPR
 * request is answered later by `ConsentResultListener`.
 */
package app.guru.platform

import app.dispatch4.QuadRunnable
import agesignals.AgeSignalsClient
import agesignals.AgeSignalsManager
import agesignals.AgeSignalsRequest
import agesignals.AgeSignalsResult
import agesignals.AgeSignalsResultBuilder
import agesignals.AgeSignalsResultData
import agesignals.AgeSignalsTaskCallback
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.annotation.NonNull
import app.guru.guru_platform_data.log.Logger
import app.callbacks.DispatchRunnable2
import com.google.android.gms.internal.playcore_age_signals.PlayStoreUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.agesignals.AgeSignalsException
import com.ryanheise.just_audio.ObservatoryUriRunnable
import app.dispatch2.DeferredCallback
import app.dispatch3.CallbackRunnable
import app.callbacks4.DispatchRunnable
import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper
import io.bidmachine.media3.common.OwnerDispatchRunnable
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugins.firebase.core.OwnerResultRunnable
import io.flutter.plugins.firebase.core.ResultRunnable
import io.flutter.plugins.firebase.messaging.OwnerCallRunnable
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import app.callbacks2.NullaryDispatcher as LazyValueFactory

class GuruPlatformPlugin : FlutterPlugin, ActivityAware, MethodCallHandler {
    /**
     * Assigned in `onAttachedToEngine`; `onDetachedFromEngine` reads it, so the engine attach must
     * come first or the lateinit access throws.
     */
    private lateinit var channel: MethodChannel
    /**
     * Set on attach and reattach, cleared only by `onDetachedFromActivity`; a config-change detach
     * leaves the old value until the reattach replaces it.
     */
    @JvmField var activity: Activity? = null

    /**
     * Bound to the main looper, so every runnable posted here and every reply made through it runs
     * on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    val gdprHelper by lazy(LazyValueFactory(this, 7))
    /**
     * The `Lazy` object is kept separately so detach can test `isInitialized()` and avoid creating
     * an executor only to shut it down.
     */
    private val executorLazy = lazy { Executors.newSingleThreadExecutor() }
    private val executor by executorLazy
    /**
     * Stays null until an activity is attached and construction succeeds; `request_age_signals`
     * retries creation when it finds null.
     */
    private var ageSignalsManager: AgeSignalsManager? = null

    /**
     * Does nothing when no activity is attached, leaving the previous manager untouched; a
     * construction failure stores null rather than propagating.
     */
    private fun initAgeSignalsManager() {
        val currentActivity = activity ?: return
        ageSignalsManager =
            try {
                // The client is given the application context, not the activity itself.
                currentActivity.applicationContext.let { applicationContext ->
                    val client = AgeSignalsClient(applicationContext)
                    AgeSignalsManager(client)
                }
            } catch (throwable: Throwable) {
                // Catching `Throwable` also covers linkage errors such as a missing class, so
                // plugin attachment never fails because of the age-signals library.
                Log.e("NimbusPlatform", "Failed to create AgeSignalsManager", throwable)
                null
            }
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        channel = MethodChannel(binaryMessenger, "app.guru.guru_platform_data")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        // Unhooking the handler stops further dispatch to this instance; `shutdown()` lets already
        // submitted ad-id tasks finish but accepts no new ones.
        channel.setMethodCallHandler(null)
        if (executorLazy.isInitialized()) {
            executor.shutdown()
        }
    }

    override fun onAttachedToActivity(@NonNull binding: ActivityPluginBinding) {
        activity = binding.activity
        initAgeSignalsManager()
    }

    override fun onReattachedToActivityForConfigChanges(@NonNull binding: ActivityPluginBinding) {
        activity = binding.activity
        initAgeSignalsManager()
    }

    /**
     * Intentionally keeps `activity` and the manager; the following reattach overwrites both.
     */
    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onDetachedFromActivity() {
        activity = null
        // Clearing the manager forces the next `request_age_signals` to rebuild it from whatever
        // activity is attached then.
        ageSignalsManager = null
    }

    /**
     * Flattens the result into a map; the approval `Date` becomes epoch milliseconds via `time`,
     * and a missing date stays null. The reply is posted so it happens on the main thread
     * whichever thread ran the listener.
     */
    private fun sendAgeSignalsResult(ageSignals: AgeSignalsResult, @NonNull result: Result) {
        val resultMap = hashMapOf<String, Any?>()
        resultMap["user_status"] = ageSignals.userStatus
        resultMap["age_lower"] = ageSignals.ageLower
        resultMap["age_upper"] = ageSignals.ageUpper
        resultMap["install_id"] = ageSignals.installId
        resultMap["most_recent_approval_date"] = ageSignals.mostRecentApprovalDate?.time
        mainHandler.post {
            result.success(resultMap)
        }
    }

    /**
     * Failures are delivered with `result.success`, not `result.error`, so Dart receives a map
     * with `message` and, only for `AgeSignalsException`, `error_code`; other exceptions carry no
     * code.
     */
    private fun sendErrorResult(exception: Exception, @NonNull result: Result) {
        val errorMap = hashMapOf<String, Any?>()
        errorMap["message"] = exception.message
        if (exception is AgeSignalsException) {
            errorMap["error_code"] = exception.errorCode
        }
        mainHandler.post {
            result.success(errorMap)
        }
    }

    /**
     * The activity check runs synchronously here; posted handlers run later and use `activity?.`,
     * so a detach in between makes them no-ops rather than crashes.
     */
    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        if (activity == null) {
            Log.d("PDC", "PlatformData onMethodCall activity is null")
            result.error("no_activity", "PlatformData requires a foreground activity", null)
            return
        }
        val methodName = call.method
        when (methodName) {
            "test_request_age_signals" -> {
                // A missing `scenario` means "verified"; lowercasing with `Locale.ROOT` makes
                // matching case-insensitive without locale-specific rules, so "Verified" and
                // "VERIFIED" both match.
                val scenario = call.argument<String>("scenario") ?: "verified"
                var responseData: AgeSignalsResultData? = null
                var exception: Exception? = null

                when (scenario.lowercase(Locale.ROOT)) {
                    "verified" -> {
                        // Only the status is set; the age range, install id and approval date stay
                        // at the builder's defaults.
                        responseData = buildAgeSignalsWithDefaults(0)
                    }

                    "supervised" -> {
                        responseData = buildAgeSignalsWithDefaults(
                            1,
                            ageLower = 13,
                            ageUpper = 17,
                            installId = "fake_install_id_teen"
                        )
                    }

                    "supervised_pending" -> {
                        responseData = buildAgeSignalsWithDefaults(
                            2,
                            ageLower = 13,
                            ageUpper = 17,
                            installId = "fake_install_id_pending"
                        )
                    }

                    "supervised_denied" -> {
                        // The only scenario with an approval date: 7*24*60*60*1000 = 604,800,000
                        // ms, which fits in an `Int` before being subtracted from the `Long`
                        // clock, so the date is exactly one week before now.
                        responseData = buildAgeSignals(
                            3,
                            ageLower = 13,
                            ageUpper = 17,
                            installId = "fake_install_id_denied",
                            mostRecentApprovalMillis = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) // 一周前
                        )
                    }

                    "unknown" -> {
                        responseData = buildAgeSignalsWithDefaults(4)
                    }

                    "network_error" -> {
                        // Produces no data; the failed task goes through `sendErrorResult`, so
                        // Dart gets `error_code` -3 inside a success map.
                        exception = AgeSignalsException(-3)
                    }

                    else -> {
                        // Unlike every other outcome, an unrecognised scenario is answered with
                        // `result.error`, and the `return` skips building a task.
                        mainHandler.post {
                            result.error(
                                "INVALID_ARGUMENT",
                                "Invalid or missing 'scenario'.",
                                "Expected one of: 'verified', 'supervised', 'supervised_pending', 'supervised_denied', 'unknown', 'network_error', but got '$scenario'."
                            )
                        }
                        return
                    }
                }

                // The tasks are already complete when created; the third branch fails the task
                // with `IllegalStateException`, which `sendErrorResult` reports without an
                // `error_code`.
                val task: Task<AgeSignalsResult> =
                    if (exception != null) {
                        Tasks.forException(exception)
                    } else if (responseData != null) {
                        Tasks.forResult(responseData)
                    } else {
                        Tasks.forException(
                            IllegalStateException("FakeAgeSignalsManager not configured with a response or exception.")
                        )
                    }

                // A task completes once, so exactly one of the two listeners answers `result`.
                task.addOnSuccessListener { result1: AgeSignalsResult ->
                    sendAgeSignalsResult(result1, result)
                }
                    .addOnFailureListener { e: Exception ->
                        sendErrorResult(e, result)
                    }
            }

            "request_age_signals" -> {
                // Falls back to building the manager on demand, which covers an earlier
                // construction failure or a manager cleared by an activity detach.
                val manager =
                    ageSignalsManager
                        ?: run {
                            if (activity != null) {
                                initAgeSignalsManager()
                            }
                            ageSignalsManager
                        }
                if (manager == null) {
                    // Reported as code -1 through the success-map error path, the same shape as
                    // other age-signal failures.
                    sendErrorResult(AgeSignalsException(-1), result)
                    return
                }

                val request = AgeSignalsRequest()
                // The request is created per call and handed to the callback below; the client's
                // `service` and `context` drive the rest.
                val client = manager.client as AgeSignalsClient
                val service = client.service
                val task: Task<AgeSignalsResult> =
                    if (service != null) {
                        // A Play Store version code below this fixed minimum fails immediately
                        // with code -6 and the service is never called.
                        if (PlayStoreUtils.getVersionCode(client.context) < 82380000) {
                            AgeSignalsClient.logger.log("onError(%d)", -6)
                            Tasks.forException(AgeSignalsException(-6))
                        } else {
                            // The same `TaskCompletionSource` goes to the service call and to the
                            // callback; whichever completes it triggers the listeners attached
                            // below.
                            val source = TaskCompletionSource<AgeSignalsResult>()
                            service.execute(AgeSignalsTaskCallback(client, source, source, request), source)
                            source.task
                        }
                    } else {
                        // With no service available the request fails with code -2 and is logged
                        // the same way as the version check.
                        AgeSignalsClient.logger.log("onError(%d)", -2)
                        Tasks.forException(AgeSignalsException(-2))
                    }

                // Uses the same reply path as the test scenarios, so Dart sees identical map
                // shapes for real and simulated results.
                task
                    .addOnSuccessListener { ageSignals:
                                                AgeSignalsResult ->
                        sendAgeSignalsResult(ageSignals, result)
                    }
                    .addOnFailureListener { e: Exception ->
                        sendErrorResult(e, result)
                    }
            }

            "show_privacy_options_form" ->
                mainHandler.post(OwnerCallRunnable(this, call, result))

            "reset_gdpr" ->
                mainHandler.post(BrightnessTask(this, call, result))

            "request_gdpr" -> try {
                // Runs on the calling thread instead of being posted; anything thrown while
                // building or sending the request, such as a null activity, is turned into a
                // `result.error`.
                requestGdpr(call, result)
            } catch (th: Throwable) {
                Log.d("PDC", "requestGdpr error " + th)
                result.error("requestGdpr", "gdpr_error", th.message)
            }

            "get_purpose_consents" -> mainHandler.post(ConsentAndZoneTask(this, result))
            "set_brightness" -> mainHandler.post(DispatchRunnable(call,14, this, result))
            "keep_screen_on" -> mainHandler.post {
                // Reading `on` with `!= false` means a missing or true argument adds the flag and
                // only an explicit false clears it; for example, `{}` keeps the screen on.
                val flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                if (call.argument<Boolean>("on") != false) activity?.window?.addFlags(flag) else activity?.window?.clearFlags(flag)
                // Replies true even when the activity or window was gone and nothing changed.
                result.success(true)
            }
            "is_kept_screen_on" -> mainHandler.post(CallbackRunnable(27, this, result))
            "is_cutout_screen" ->
                mainHandler.post { result.success(hasDisplayCutout()) }

            "get_cutout_bounding_rects" ->
                mainHandler.post(CutoutOrBrightnessTask(0, result, this))

            "get_cutout_insets" ->
                mainHandler.post(OwnerResultRunnable(9, this, result))

            "reset_brightness" ->
                mainHandler.post(CutoutOrBrightnessTask(1, result, this))

            "get_brightness" ->
                mainHandler.post(BrightnessTask(this, result))

            "getAvailableTimezones" ->
                mainHandler.post(ConsentAndZoneTask(result, this))

            "getLocalTimezone" ->
                mainHandler.post(ScreenAndZoneTask(1, result, this))

            "is_pad" ->
                mainHandler.post(ScreenAndZoneTask(0, result, this))

            "get_total_physical_memory_mb" ->
                mainHandler.post(OwnerDispatchRunnable(5, result, this))

            "get_google_ad_id" ->
                executor.execute(DeferredCallback(this, 27, result, false))

            "create_notification_channel" ->
                mainHandler.post(QuadRunnable(this, 12, call, result))

            "get_observatory_uri" ->
                mainHandler.post(ObservatoryUriRunnable(result, 1))

            "is_app_installed" ->
                mainHandler.post(DispatchRunnable2(call, 23, result, this))

            else -> mainHandler.post(ResultRunnable(3, result, call))
        }
    }

    /**
     * `debug_geography` is logged raw, then read as `Int`. A single `test_device_id` becomes a set
     * of one id, and its absence becomes an empty set.
     */
    private fun requestGdpr(@NonNull call: MethodCall, @NonNull result: Result) {
        Logger.log("callRequestGdpr ${call.argument<Any>("debug_geography")}")
        val debugGeography = call.argument<Int>("debug_geography")
        val testDeviceId = call.argument<String>("test_device_id")
        val deviceIds = if (testDeviceId != null) setOf(testDeviceId) else emptySet()
        Logger.log("requestGdpr debugGeography:$debugGeography, deviceIds:$deviceIds")
        // `activity!!` throws when the activity has gone; the caller's catch converts that into an
        // error reply.
        val request = ConsentRequest.Builder(activity!!)
            .debugGeography(debugGeography)
            .addDeviceIds(deviceIds)
            .withListener(ConsentResultListener(result))
            .build()
        // Returns without answering; the reply arrives later through `ConsentResultListener`.
        GdprHelper.request(request)
    }

    /**
     * The SDK check short-circuits, so `displayCutout` is only read on API 28+; a view not yet
     * attached has null insets and yields false.
     */
    private fun hasDisplayCutout(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                activity?.window?.decorView?.rootWindowInsets?.displayCutout != null

    /**
     * Forwards consent outcomes to the pending channel result: a status is passed through
     * unchanged, a form error is reported as -100, and showing the form only logs.
     */
    private class ConsentResultListener(@NonNull private val result: Result) : ConsentRequest.ConsentListener {

        override fun onConsentStatus(status: Int) {
            Logger.log("onConsentResult:$status")
            result.success(status)
        }

        override fun onFormShowing() {
            Logger.log("onConsentImpression")
        }

        override fun onFormError() {
            Logger.log("onConsentLoadFailure")
            result.success(-100)
        }
    }

    companion object {

        /**
         * 构建一个模拟的 AgeSignalsResultData 对象。
         *
         * @param userStatus 必须提供的用户状态。
         * @param ageLower 用户年龄下限 (可选)。
         * @param ageUpper 用户年龄上限 (可选)。
         * @param installId 安装ID (可选)。
         * @param mostRecentApprovalMillis 最近审批时间的Unix时间戳（毫秒） (可选)。
         * @return 构建好的 AgeSignalsResultData 实例。
         */
        private fun buildAgeSignals(
            userStatus: Int,
            ageLower: Int? = null,
            ageUpper: Int? = null,
            installId: String? = null,
            mostRecentApprovalMillis: Long? = null
        ): AgeSignalsResultData {
            // Fields not set below keep whatever defaults the builder starts with.
            val builder = AgeSignalsResultBuilder()
            builder.userStatus = userStatus

            // 仅当参数不为null时才设置对应的字段。
            ageLower?.let { builder.ageLower = it }
            ageUpper?.let { builder.ageUpper = it }
            installId?.let { builder.installId = it }
            // Stored as a `Date`; `sendAgeSignalsResult` converts it back with `time`, so the
            // millisecond value reaches Dart unchanged.
            mostRecentApprovalMillis?.let { millis ->
                builder.mostRecentApprovalDate = Date(millis)
            }

            // 构建并返回最终结果
            return AgeSignalsResultData(
                builder.userStatus,
                builder.ageLower,
                builder.ageUpper,
                builder.mostRecentApprovalDate,
                builder.installId
            )
        }

        /**
         * 构建一个不带最近审批时间的模拟 AgeSignalsResultData 对象。
         */
        private fun buildAgeSignalsWithDefaults(
            userStatus: Int,
            ageLower: Int? = null,
            ageUpper: Int? = null,
            installId: String? = null,
        ): AgeSignalsResultData {
            // 调用上面的通用方法，并将日期参数设置为null
            return buildAgeSignals(
                userStatus = userStatus,
                ageLower = ageLower,
                ageUpper = ageUpper,
                installId = installId,
                mostRecentApprovalMillis = null
            )
        }
    }
}
