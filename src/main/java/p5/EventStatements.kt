/*
 * SQL and binding for the Event table as Room's DAO uses them. There are three entity adapters
 * (insert, delete by id, and full update) plus three shared statements, whose arguments the caller
 * binds before running them. bindEvent fixes the column order 1 to 9 that both the insert and
 * update queries list, so the queries and bindEvent must change together.
 */
package p5

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import guru.core.analytics.data.db.model.EventEntity as Event

// Room's statement helpers for EventDaoImpl, one per write it prepares.

private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/**
 * Nullable text columns go through bindText, so a null becomes SQL NULL. The id is bound as-is
 * with bindString.
 */
private fun SupportSQLiteStatement.bindEvent(entity: Event) {
    bindString(1, entity.id)
    bindText(2, entity.session)
    bindText(3, entity.json)
    bindText(4, entity.ext)
    bindLong(5, entity.priority.toLong())
    bindLong(6, entity.status.toLong())
    bindLong(7, entity.at)
    bindText(8, entity.event)
    bindLong(9, entity.version.toLong())
}

class EventInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<Event>(db) {
    /**
     * OR ABORT makes a constraint violation fail this statement and undo its change; it does not
     * replace the existing row.
     */
    override fun createQuery() =
        "INSERT OR ABORT INTO `Event` (`id`,`session`,`json`,`ext`,`priority`,`status`,`at`,`event`,`version`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Event) = statement.bindEvent(entity)
}

class EventDeleteAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<Event>(db) {
    override fun createQuery() = "DELETE FROM `Event` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Event) = statement.bindString(1, entity.id)
}

class EventUpdateAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<Event>(db) {
    override fun createQuery() =
        "UPDATE OR ABORT `Event` SET `id` = ?,`session` = ?,`json` = ?,`ext` = ?,`priority` = ?,`status` = ?,`at` = ?,`event` = ?,`version` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Event) {
        statement.bindEvent(entity)
        // The tenth placeholder is the WHERE id. An entity whose id matches no row updates
        // nothing.
        statement.bindString(10, entity.id)
    }
}

class CountBySessionStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery() = "UPDATE Event SET status = 0 WHERE session != ?"
}

/**
 * Deletes rows whose at is below the bound cutoff. For example, a cutoff of 5000 removes a row
 * with at 1000 and keeps one with at 6000.
 */
class CountSinceStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery() = "DELETE FROM Event WHERE at < ?"
}

class MarkAllStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery() = "UPDATE Event SET status = ?, session = ? WHERE id in (?)"
}
