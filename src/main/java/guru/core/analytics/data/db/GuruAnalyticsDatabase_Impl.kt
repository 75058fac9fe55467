/*
 * Implements GuruAnalyticsDatabase on Room's open-helper machinery. createOpenHelper supplies a
 * delegate that creates the Event table, checks the on-disk schema on open, and forwards lifecycle
 * events to the registered callbacks. Room calls createOpenHelper and createInvalidationTracker
 * during setup, and getDao then hands out one lazily built EventDaoImpl. The table definition in
 * createAllTables and the column map in onValidateSchema must match column for column, along with
 * the version 1 passed to the delegate and the two hash strings.
 */
package guru.core.analytics.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import p5.EventDao
import p5.EventDaoImpl

@Suppress(
  names = ["UNCHECKED_CAST", "DEPRECATION"]
)
class GuruAnalyticsDatabase_Impl : GuruAnalyticsDatabase() {
  /**
   * Cached DAO. It is volatile so that the unsynchronized first check in getDao sees a fully
   * published instance.
   */
  @Volatile
  private var _eventDao: EventDaoImpl? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the Event table is tracked, with no shadow or view tables, so observers hear only of
    // changes to Event.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version and must agree with version = 1 on the
    // @Database annotation.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is the primary key. priority defaults to 10 in SQL, while every other column is NOT
        // NULL with no default, so inserts must supply all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT NOT NULL, `session` TEXT NOT NULL, `json` TEXT NOT NULL, `ext` TEXT NOT NULL, `priority` INTEGER NOT NULL DEFAULT 10, `status` INTEGER NOT NULL, `at` INTEGER NOT NULL, `event` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that Room compares on later opens to notice a schema change
        // made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c83d7d019cceeff3b467cd501cdf57dd')")
      }

      // Used for destructive migration: it drops Event and then notifies each callback through
      // onDestructiveMigration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Event`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open connection before starting the invalidation tracker and before any
        // callback runs, so both see a usable database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // After migrations run, removes any leftover FTS sync triggers from the database.
        dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // Only id has primary-key position 1, and only priority has a default, given as the string
        // 10, matching the CREATE TABLE statement.
        _columnsEvent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("session", TableInfo.Column("session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("json", TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("ext", TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, "10", TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("at", TableInfo.Column("at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        // Reads the table layout actually on disk so it can be compared with the expected one.
        val _existingEvent: TableInfo = read(db, "Event")
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // both Expected and Found so the mismatch can be located.
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenHelper.ValidationResult(false, """
              Event(guru.core.analytics.data.db.model.EventEntity).
               Expected:
              ${_infoEvent}
               Found:
              ${_existingEvent}
              """.trimIndent())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c83d7d019cceeff3b467cd501cdf57dd", "4c8cfc55d3477b6ba2995638a1b81f2b")
    // Wires the delegate-backed callback into the SQLite helper, so create, upgrade and open all
    // pass through the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun clearAllTables() {
    // Room rejects this call on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // endTransaction in finally closes the transaction even if the DELETE throws, and rolls it
    // back unless it was marked successful.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Event`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations, matching autoMigrations = [] on the annotation. Upgrades depend on the
    // manual migrations added in the builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // EventDao needs no type converters, which is consistent with the empty @TypeConverters list.
    _typeConvertersMap.put(EventDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: a fast unlocked read, then a recheck under the lock, so only one
   * EventDaoImpl is built per database.
   */
  override fun getDao(): EventDao {
    if (_eventDao != null) {
      return _eventDao!!
    }
    synchronized(this) {
      if (_eventDao == null) {
        _eventDao = EventDaoImpl(this)
      }
      return _eventDao!!
    }
  }

  companion object {
    public const val version: Int = 0
  }
}
