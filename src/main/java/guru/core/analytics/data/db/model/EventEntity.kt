package guru.core.analytics.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One stored event: a row of table Event; json holds the serialized [Event] payload. */
@Entity(tableName = "Event")
data class EventEntity(
    @PrimaryKey val id: String,
    val session: String?,
    val json: String?,
    val ext: String?,
    @ColumnInfo(defaultValue = "10") val priority: Int,
    val status: Int,
    val at: Long,
    val event: String?,
    val version: Int
)
