package stats

import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.api.ServiceLocator
import guru.core.analytics.data.store.SdkStateHolder
import guru.core.analytics.impl.EventSink
import guru.core.analytics.impl.GuruAnalyticsImpl

/**
 * The library's in-process counters and flags, read by the audit snapshot. allCount, uploadedCount
 * and deletedCount start from the stored totals; totalCount, eventsAll, eventsUploaded, deleted and
 * eventsDeleted are the same counters under the names other callers use. The settings and switches
 * (debugMode, cronetOn, serialOn, enabled, dayCount, sdkVersion) read where the library keeps them.
 */
object EventCounter {
    var initCompleted = false
    var sessionStarted = false
    val debugMode get() = impl.debugEnabled
    var cronetOn by ServiceLocator::cronetEnabled
    val serialOn get() = impl.engine?.useSerialUpload ?: false
    var connected = false
    var resumed = false
    var dispatcherStarted = false
    val enabled get() = impl.engine?.enableUpload ?: true
    var retries = 0
    var batchCount = 0
    val dayCount get() = EventSink.todayCount ?: 0
    var dnsMode = 0
    var sdkVersion by SdkStateHolder::sdkVersion
    var server = ""
    var lastLookupResult = ""
    var lookupResult by ::lastLookupResult
    var allCount = 0
    var uploadedCount = 0
    var deletedCount = 0
    var sessionCount = 0
    var sessionDeleted = 0
    var totalCount by ::allCount
    var eventsAll by ::allCount
    var eventsUploaded by ::uploadedCount
    var deleted by ::deletedCount
    var eventsDeleted by ::deletedCount

    private val impl get() = GuruAnalytics.a() as GuruAnalyticsImpl
}
