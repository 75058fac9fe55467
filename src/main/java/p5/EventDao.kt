/*
 * Declares the Room queries over the Event table that queue, claim and purge event rows. Pending
 * rows (status 0) are read by priority and then by time. fetchAndMark claims those rows in one
 * transaction by setting status 1 and the current session id on them. countBoth, also one
 * transaction, first deletes rows older than a cutoff and then sets status 0 on rows from any
 * other session, returning both affected-row counts.
 */
package p5

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import guru.core.analytics.data.store.EventInfoStore
import kotlin.Pair
import guru.core.analytics.data.db.model.EventEntity as Event

@Dao
abstract class EventDao internal constructor() {

    companion object {
        /**
         * Flattens events to an array of their ids, the shape that markAll binds into its IN list.
         */
        @JvmStatic
        val List<Event>.ids
            get() = map { it.id }.toTypedArray()

    }

    @Insert
    @Transaction
    abstract fun insert(event: Event)

    @Query("SELECT * FROM Event WHERE at >= :since ORDER BY at ASC LIMIT :limit")
    abstract fun getSince(limit: Int, since: Long): ArrayList<Event>

    @Delete
    @Transaction
    abstract fun delete(events: List<Event>)

    @Transaction
    open fun countBoth(since: Long): Pair<Int, Int> {
        val timeEvents = countSince(since)
        val sessionEvents = countBySession(EventInfoStore.getSessionId())
        return timeEvents to sessionEvents
    }

    @Query("SELECT * FROM Event WHERE status = 0 ORDER BY priority ASC, at ASC LIMIT :limit")
    abstract fun getPending(limit: Int): ArrayList<Event>

    @Transaction
    open fun fetchAndMark(limit: Int): ArrayList<Event> {
        val events = getPending(limit).toCollection(ArrayList())
        val ids = events.ids
        markAll(EventInfoStore.getSessionId(), ids, 1)
        return events
    }

    @Query("DELETE FROM Event WHERE at < :since")
    abstract fun countSince(since: Long): Int

    @Query("UPDATE Event SET status = 0 WHERE session != :session")
    abstract fun countBySession(session: String): Int

    @Query("UPDATE Event SET status = :status, session = :session WHERE id in (:ids)")
    abstract fun markAll(session: String, ids: Array<String>, status: Int)
}
