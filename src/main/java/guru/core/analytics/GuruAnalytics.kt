/*
 * Declares the analytics API as abstract members and adds one-letter delegates, each forwarding to
 * a matching abstract member, so calls through either name reach the same implementation. The
 * companion builds a GuruAnalyticsImpl lazily on first access and returns that one object from
 * each of its accessors. initialize takes every setup option, and e passes its renamed parameters
 * straight through in the same order.
 */
package guru.core.analytics

import android.content.Context
import events.EventOptions
import guru.core.analytics.impl.GuruAnalyticsImpl
import java.io.File
import stats.ConfigValues

/**
 * The analytics library's entry, implemented by GuruAnalyticsImpl. The one-letter members are the
 * names the Flutter plugin calls, in the order of the implementation's overrides.
 */
abstract class GuruAnalytics {
    abstract fun getConstUid(context: Context): String
    abstract fun getEventStatistics(): ConfigValues
    abstract fun getIdParams(context: Context): String
    abstract fun isDebug(): Boolean
    /**
     * options defaults to EventOptions(), whose level is 10, so callers that omit options get the
     * batched level.
     */
    abstract fun logEvent(
        eventName: String,
        date: String? = null,
        dates: String? = null,
        number: Number? = null,
        params: Map<String, Any>? = null,
        options: EventOptions = EventOptions(),
    )
    abstract fun setAdId(adId: String)
    abstract fun setAdjustId(adjustId: String)
    abstract fun setAppsflyerId(appsflyerId: String)
    abstract fun setDeviceId(deviceId: String)
    abstract fun setEnableUpload(enable: Boolean)
    abstract fun setFirebaseId(firebaseId: String)
    abstract fun setScreen(screenName: String)
    abstract fun setUid(uid: String)
    abstract fun setUseSerialUpload(useSerialUpload: Boolean)
    abstract fun setUserProperty(key: String, value: String)
    abstract fun removeUserProperty(key: String)
    abstract fun getAuditSnapshot(): String
    abstract fun getLogFile(context: Context): File?
    abstract fun initialize(
        context: Context,
        batchLimit: Int?,
        uploadPeriodInSecond: Long?,
        startUploadDelayInSecond: Long?,
        eventExpiredInDays: Int?,
        debugMode: Boolean,
        forceDebug: Boolean,
        callback: Function2<*, *, *>?,
        scheduleWorker: Boolean,
        customUrl: String?,
        appId: String?,
        deviceInfo: String?,
        enableCronet: Boolean?,
        uploadIpAddresses: List<String>?,
        dnsMode: Int?,
        serialUpload: Boolean?,
        guruSdkVersion: String
    )
    abstract fun forceUpload(): Boolean

    fun b(context: Context) = getConstUid(context)
    fun c() = getEventStatistics()
    fun d(context: Context) = getIdParams(context)
    /**
     * Forwards by position, so each config parameter lands in initialize's parameter in the same
     * slot. For example, configLimitSize becomes batchLimit, configSsid becomes deviceInfo and
     * configOnlyMainProcessEnabled becomes scheduleWorker. Reordering either list would shift
     * values silently between parameters of the same type.
     */
    fun e(
        context: Context,
        configLimitSize: Int?,
        configDelaySecond: Long?,
        timeWindowSecond: Long?,
        configEventExpiredInDays: Int?,
        configDebugLogger: Boolean,
        configDebugUpload: Boolean,
        configEventSchedulerInterface: Function2<*, *, *>?,
        configOnlyMainProcessEnabled: Boolean,
        configBaseUrl: String?,
        configAppId: String?,
        configSsid: String?,
        configCronetEnabled: Boolean?,
        configCustomIps: List<String>?,
        configDnsMode: Int?,
        configUseSerialUpload: Boolean?,
        guruSdkVersion: String,
    ) = initialize(
        context, configLimitSize, configDelaySecond, timeWindowSecond, configEventExpiredInDays,
        configDebugLogger, configDebugUpload, configEventSchedulerInterface, configOnlyMainProcessEnabled,
        configBaseUrl, configAppId, configSsid, configCronetEnabled, configCustomIps, configDnsMode,
        configUseSerialUpload, guruSdkVersion
    )
    /**
     * Passes only the name, params and options, so date, dates and number take logEvent's null
     * defaults.
     */
    fun h(eventName: String, params: Map<String, Any>?, options: EventOptions) =
        logEvent(eventName, params = params, options = options)
    fun i(key: String) = removeUserProperty(key)
    fun j(adId: String) = setAdId(adId)
    fun k(adjustId: String) = setAdjustId(adjustId)
    fun l(appsflyerId: String) = setAppsflyerId(appsflyerId)
    fun m(deviceId: String) = setDeviceId(deviceId)
    fun n(enable: Boolean) = setEnableUpload(enable)
    fun o(firebaseId: String) = setFirebaseId(firebaseId)
    fun p(screenName: String) = setScreen(screenName)
    fun q(uid: String) = setUid(uid)
    fun r(useSerialUpload: Boolean) = setUseSerialUpload(useSerialUpload)
    fun s(key: String, value: String) = setUserProperty(key, value)
    fun t() = getAuditSnapshot()
    fun u(context: Context) = getLogFile(context)

    companion object {
        // Without JvmName the property's JVM getter would be getInstance(), clashing with the
        // getInstance function below. Java callers therefore see instance().
        @get:JvmName("instance")
        val instance: GuruAnalytics by lazy { GuruAnalyticsImpl() }
        // INSTANCE, getInstance and a all return the same lazy object. Kotlin's lazy synchronizes
        // by default, so concurrent first calls still build only one implementation.
        val INSTANCE get() = instance

        fun getInstance() = instance
        fun a() = instance
    }
}
