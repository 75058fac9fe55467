/*
 * Holds a notification's uri plus an optional title, alert text and sender.
 */
package app.worker

data class NotificationData(
    val uri: String,
    val title: String?,
    val alert: String?,
    val from: String?
)
