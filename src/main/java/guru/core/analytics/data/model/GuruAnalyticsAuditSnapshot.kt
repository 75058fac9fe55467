package guru.core.analytics.data.model

/** The library's state and counters at one moment, serialized by getAuditSnapshot. */
data class GuruAnalyticsAuditSnapshot(
    val initCompleted: Boolean,
    val sessionStarted: Boolean,
    val debugMode: Boolean,
    val cronetOn: Boolean,
    val serialOn: Boolean,
    val connected: Boolean,
    val eventsAll: Int,
    val eventsUploaded: Int,
    val eventsDeleted: Int,
    val retries: Int,
    val batchCount: Int,
    val dayCount: Int,
    val enabled: Boolean,
    val dnsMode: Int,
    val sdkVersion: String,
)
