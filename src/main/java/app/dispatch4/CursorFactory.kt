/*
 * Implements SQLiteDatabase.CursorFactory with a branch chosen by key. Key 0 reads payload as an
 * argument array, passes it with the query to m_2.Y, and then returns a plain SQLiteCursor. Any
 * other key reads payload as a four-argument function and returns whatever that function produces
 * for the database, driver, table and query.
 */
package app.dispatch4

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import lambdas.QuadFunction

class CursorFactory(
    @JvmField val payload: Any?,
    @JvmField val key: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        when (key) {
            0 -> {
                com.google.firebase.firestore.local.m_2.Y(
                    query,
                    payload as Array<Any?>?
                )
                return SQLiteCursor(driver, editTable, query)
            }

            else -> {
                val conflictValues = FrameworkSQLiteDatabase.c
                // The cast is unchecked. A payload that is not a QuadFunction throws
                // ClassCastException here, and a result that is not a Cursor throws at the cast
                // below.
                val function = payload as QuadFunction<Any?, Any?, Any?, Any?, Any?>
                return function.invoke(
                    database,
                    driver,
                    editTable,
                    query
                ) as Cursor?
            }
        }
    }
}
