/*
 * Holds one process-wide Room database over the EventEntity table, built by initialize() from the
 * application context. Callers must call initialize before using instance: until then instance is
 * null and appContext is uninitialized. buildDatabase names the database file, registers every
 * migration in DatabaseMigrations.ALL, and adds a callback that only logs create and open events
 * before passing them on to the base class.
 */
package guru.core.analytics.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import p5.EventDao
import guru.core.analytics.data.db.model.EventEntity
import timber.log.Timber
import java.lang.ref.SoftReference
import migration.DatabaseMigrations

@Database(
    version = 1,
    entities = [EventEntity::class],
    autoMigrations = []
)
@TypeConverters(value = [])
abstract class GuruAnalyticsDatabase : RoomDatabase() {
    abstract fun getDao(): EventDao

    companion object {
        /**
         * Volatile so that a thread reading instance outside initialize sees the value written
         * inside the synchronized block.
         */
        @Volatile
        var instance: GuruAnalyticsDatabase? = null

        /**
         * Reading this before initialize has run throws UninitializedPropertyAccessException,
         * because it is lateinit.
         */
        lateinit var appContext: SoftReference<Context>

        /**
         * Synchronized on the companion, so concurrent first calls build only one database. Any
         * later call is ignored, even one that passes a different context.
         */
        @Synchronized
        fun initialize(context: Context) {
            if (instance == null) {
                // Keep only a soft reference to the application context
                appContext = SoftReference(context.applicationContext)
                instance = buildDatabase()
            }
        }

        private fun buildDatabase(): GuruAnalyticsDatabase {
            // Must run only after appContext is set; the !! throws if the soft reference has
            // already been cleared.
            val context = appContext.get()!!
            // The name guru_analytics fixes the database file, so changing it makes the app open a
            // different, empty database.
            val build = Room.databaseBuilder(context, GuruAnalyticsDatabase::class.java, "guru_analytics")
                .addMigrations(*DatabaseMigrations.ALL)
                .addCallback(object : RoomDatabase.Callback() {
                    //データベースが作成されたときに呼び出される
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        Timber.d("database onCreate")
                        super.onCreate(db)
                    }

                    //データベースが開いたときに呼び出される
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        Timber.d("database onOpen")
                        super.onOpen(db)
                    }
                })
            return build.build()
        }
    }
}
