package stats

/**
 * The library's in-process counters and flags, read by the audit snapshot. allCount, uploadedCount
 * and deletedCount start from the stored totals; totalCount, eventsAll, eventsUploaded, deleted and
 * eventsDeleted are the same counters under the names other callers use.
 */
object EventCounter {
    var initCompleted = false
    var sessionStarted = false
    var debugMode = false
    var cronetOn = false
    var serialOn = false
    var connected = false
    var resumed = false
    var dispatcherStarted = false
    var enabled = true
    var retries = 0
    var batchCount = 0
    var dayCount = 0
    var dnsMode = 0
    var sdkVersion = ""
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
}
