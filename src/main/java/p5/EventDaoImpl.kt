/*
 * Implements EventDao against GuruAnalyticsDatabase_Impl by running each query through Room's
 * runtime helpers. Writes of a single statement go through adapters and statements built once in
 * the constructor, each inside its own begin, setTransactionSuccessful and end block so that a
 * throw rolls it back. Reads bind arguments into a pooled RoomSQLiteQuery, map cursor columns by
 * name into Event objects, and close the cursor and release the query in finally. fetchAndMark and
 * countBoth open an outer transaction and call the base class, so the inner per-statement
 * transactions nest inside it.
 */
package p5

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import guru.core.analytics.data.db.GuruAnalyticsDatabase_Impl
import kotlin.Pair
import guru.core.analytics.data.db.model.EventEntity as Event

/**
 * The database is given once and shared by every adapter and statement; all fields are val, so
 * none can be swapped later.
 */
class EventDaoImpl(
  __db: GuruAnalyticsDatabase_Impl,
) : EventDao() {
  val __db: GuruAnalyticsDatabase_Impl

  val __insertAdapterOfEvent: EventInsertAdapter

  val __deleteAdapterOfEvent: EventDeleteAdapter

  /**
   * countBySession acquires this statement and releases it in a finally block after its
   * transaction has ended.
   */
  val __preparedStmtOfCountBySession: CountBySessionStatement

  val __preparedStmtOfCountSince: CountSinceStatement
  init {
    this.__db = __db
    this.__insertAdapterOfEvent = EventInsertAdapter(__db)
    this.__deleteAdapterOfEvent = EventDeleteAdapter(__db)
    EventUpdateAdapter(__db)
    this.__preparedStmtOfCountBySession = CountBySessionStatement(__db)
    this.__preparedStmtOfCountSince = CountSinceStatement(__db)
    MarkAllStatement(__db)
  }

  public override fun insert(event: Event) {
    // Room rejects this blocking call if a suspending transaction is active on the thread.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfEvent.insert(event)
      // Reached only if the adapter did not throw; otherwise endTransaction in finally ends the
      // transaction without committing the insert.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(events: List<Event>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Every row in the list is removed in one transaction, so a failure partway commits none of
      // the deletes.
      __deleteAdapterOfEvent.handleMultiple(events)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getSince(limit: Int, since: Long): ArrayList<Event> {
    val _sql: String = "SELECT * FROM Event WHERE at >= ? ORDER BY at ASC LIMIT ?"
    // Two bind slots, numbered from 1: since fills the at >= ? slot and limit fills the LIMIT
    // slot.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, since)
    _statement.bindLong(2, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Columns are resolved by name once per query, not per row; a missing column throws before
      // any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_cursor, "session")
      val _columnIndexOfJson: Int = getColumnIndexOrThrow(_cursor, "json")
      val _columnIndexOfExt: Int = getColumnIndexOrThrow(_cursor, "ext")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfAt: Int = getColumnIndexOrThrow(_cursor, "at")
      val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      // The capacity is preset to the cursor's row count, so the list does not grow while rows are
      // added.
      val _result: ArrayList<Event> = ArrayList<Event>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId = _cursor.getString(_columnIndexOfId)
        // Nullable text columns are checked with isNull first, so that an SQL NULL becomes a
        // Kotlin null.
        val _tmpSession: String?
        if (_cursor.isNull(_columnIndexOfSession)) {
          _tmpSession = null
        } else {
          _tmpSession = _cursor.getString(_columnIndexOfSession)
        }
        val _tmpJson: String?
        if (_cursor.isNull(_columnIndexOfJson)) {
          _tmpJson = null
        } else {
          _tmpJson = _cursor.getString(_columnIndexOfJson)
        }
        val _tmpExt: String?
        if (_cursor.isNull(_columnIndexOfExt)) {
          _tmpExt = null
        } else {
          _tmpExt = _cursor.getString(_columnIndexOfExt)
        }
        val _tmpPriority: Int = _cursor.getInt(_columnIndexOfPriority)
        val _tmpStatus: Int = _cursor.getInt(_columnIndexOfStatus)
        val _tmpAt: Long = _cursor.getLong(_columnIndexOfAt)
        val _tmpEvent: String?
        if (_cursor.isNull(_columnIndexOfEvent)) {
          _tmpEvent = null
        } else {
          _tmpEvent = _cursor.getString(_columnIndexOfEvent)
        }
        val _tmpVersion: Int = _cursor.getInt(_columnIndexOfVersion)
        // The argument order must match the Event constructor: id, session, json, ext, priority,
        // status, at, event, version.
        _result.add(Event(_tmpId, _tmpSession, _tmpJson, _tmpExt, _tmpPriority, _tmpStatus,
            _tmpAt, _tmpEvent, _tmpVersion))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getPending(limit: Int): ArrayList<Event> {
    // Maps rows the same way as getSince; the lowest priority value comes first, and ties go to
    // the oldest at.
    val _sql: String = "SELECT * FROM Event WHERE status = 0 ORDER BY priority ASC, at ASC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfSession: Int = getColumnIndexOrThrow(_cursor, "session")
      val _columnIndexOfJson: Int = getColumnIndexOrThrow(_cursor, "json")
      val _columnIndexOfExt: Int = getColumnIndexOrThrow(_cursor, "ext")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfAt: Int = getColumnIndexOrThrow(_cursor, "at")
      val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _result: ArrayList<Event> = ArrayList<Event>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _tmpId = _cursor.getString(_columnIndexOfId)
        val _tmpSession: String?
        if (_cursor.isNull(_columnIndexOfSession)) {
          _tmpSession = null
        } else {
          _tmpSession = _cursor.getString(_columnIndexOfSession)
        }
        val _tmpJson: String?
        if (_cursor.isNull(_columnIndexOfJson)) {
          _tmpJson = null
        } else {
          _tmpJson = _cursor.getString(_columnIndexOfJson)
        }
        val _tmpExt: String?
        if (_cursor.isNull(_columnIndexOfExt)) {
          _tmpExt = null
        } else {
          _tmpExt = _cursor.getString(_columnIndexOfExt)
        }
        val _tmpPriority: Int = _cursor.getInt(_columnIndexOfPriority)
        val _tmpStatus: Int = _cursor.getInt(_columnIndexOfStatus)
        val _tmpAt: Long = _cursor.getLong(_columnIndexOfAt)
        val _tmpEvent: String?
        if (_cursor.isNull(_columnIndexOfEvent)) {
          _tmpEvent = null
        } else {
          _tmpEvent = _cursor.getString(_columnIndexOfEvent)
        }
        val _tmpVersion: Int = _cursor.getInt(_columnIndexOfVersion)
        _result.add(Event(_tmpId, _tmpSession, _tmpJson, _tmpExt, _tmpPriority, _tmpStatus,
            _tmpAt, _tmpEvent, _tmpVersion))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun fetchAndMark(limit: Int): ArrayList<Event> {
    __db.beginTransaction()
    try {
      // Getting the pending rows and marking them run inside this outer transaction. For example,
      // with limit 50 and 3 pending rows, 3 events come back, and those 3 ids get status 1 and the
      // current session.
      val _result: ArrayList<Event> = super.fetchAndMark(limit)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun countBoth(since: Long): Pair<Int, Int> {
    __db.beginTransaction()
    try {
      // countSince runs before countBySession. The pair holds the number of deleted rows, then the
      // number of rows set to status 0.
      val _result: Pair<Int, Int> = super.countBoth(since)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun countSince(since: Long): Int {
    __db.assertNotSuspendingTransaction()
    // The cutoff fills the only placeholder, and rows with at below it are deleted;
    // executeUpdateDelete returns how many rows were removed.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCountSince.acquire()
    _stmt.bindLong(1, since)
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Released after endTransaction, whether or not the delete succeeded.
      __preparedStmtOfCountSince.release(_stmt)
    }
  }

  public override fun countBySession(session: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCountBySession.acquire()
    if (session == null) {
      _stmt.bindNull(1)
    } else {
      // Binds the current session id. Rows whose session differs get status 0 and are counted, but
      // rows whose session is NULL are not matched, because comparing with NULL yields NULL in
      // SQL.
      _stmt.bindString(1, session)
    }
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfCountBySession.release(_stmt)
    }
  }

  public override fun markAll(
    session: String,
    ids: Array<String>,
    status: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    // The SQL is built and compiled on each call because the length of the IN list depends on how
    // many ids are passed.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE Event SET status = ?, session = ? WHERE id in (")
    // one placeholder per id
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    // Slot 1 is status, slot 2 is session, and slots 3 and up are the ids. With ids [a, b], the
    // SQL ends in "in (?,?)", a fills slot 3 and b fills slot 4.
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, status.toLong())
    _argIndex = 2
    if (session == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, session)
    }
    _argIndex = 3
    for (_item: String in ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // The statement is compiled and bound before the transaction begins, and the count of updated
    // rows is discarded.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
