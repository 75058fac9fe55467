package migration

import androidx.room.migration.Migration

/** Migrations of the analytics database; schema version 1 has none. */
object DatabaseMigrations {
    val ALL: Array<Migration> = arrayOf()
}
