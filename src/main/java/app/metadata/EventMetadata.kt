/*
 * Immutable record of an event's session id, timestamp and custom string key-value pairs.
 */
package app.metadata

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>,
)
