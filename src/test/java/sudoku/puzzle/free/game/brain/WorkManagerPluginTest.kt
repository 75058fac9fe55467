/*
 * Checks the worker channel, which schedules WorkManager work that posts local notifications.
 * One-time work posts its notification after the delay, with a tap intent to MainActivity that
 * carries the uri and from. Periodic work is given a period of at least 15 minutes. Any other
 * worker type schedules nothing, and cancel stops work by tag. The tests read results through the
 * NotificationManager shadow and through WorkManager's work infos for a tag.
 */
package sudoku.puzzle.free.game.brain

import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WorkManagerPluginTest {
    private val worker = "guru_worker_flutter"
    /**
     * These are the shared arguments. Tests override single keys with map + pair, which replaces
     * the value for that key.
     */
    private val notification = mapOf("workerType" to "notification", "tag" to "daily", "delay" to 1000,
        "uri" to "sudoku://daily?day=3", "title" to "Daily challenge", "msg" to "A new puzzle is ready", "from" to "reminder")

    /**
     * getWorkInfosByTag returns a future, and get() blocks until the list is ready.
     */
    private fun works(app: AppHarness, tag: String) = WorkManager.getInstance(app.activity).getWorkInfosByTag(tag).get()

    @Test
    fun postsTheNotificationWhenTheWorkRuns() {
        val app = AppHarness()
        val notifications = app.activity.getSystemService(NotificationManager::class.java)!!
        val manager = shadowOf(notifications)
        assertEquals(true, app.call(worker, "startOneTimeWorker", notification).value)
        // 500 ms of idle time stays inside the 1000 ms delay, so no notification may have been
        // posted yet.
        app.idle(500)
        assertEquals(0, manager.size())
        assertTrue(app.runUntil { manager.size() == 1 })

        val posted = manager.allNotifications.single()
        val extras = posted.extras
        assertEquals("Daily challenge", extras.getString("android.title"))
        assertEquals("A new puzzle is ready", extras.getString("android.text"))
        assertEquals("local_notification", posted.channelId)
        // The local_notification channel is created with no sound.
        assertNull(notifications.getNotificationChannel("local_notification").sound)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("sudoku://daily?day=3", tap.dataString)
        assertEquals("reminder", tap.getStringExtra("from"))
        assertEquals("sudoku://daily?day=3", tap.getStringExtra("uri"))
        // The tap intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(tap.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun schedulesPeriodicWorkAtLeastFifteenMinutesApart() {
        val app = AppHarness()
        // The asked period of 60000 ms (one minute) is below WorkManager's 15-minute minimum, so
        // the stored interval is 900000 ms.
        assertEquals(true, app.call(worker, "startPeriodicWorker", notification + ("tag" to "weekly") + ("periodic" to 60_000)).value)
        val period = works(app, "weekly").single().periodicityInfo!!.repeatIntervalMillis
        assertEquals(TimeUnit.MINUTES.toMillis(15), period)
    }

    @Test
    fun schedulesNothingForAnotherWorkerType() {
        val app = AppHarness()
        // With workerType upload, both calls answer false and nothing is queued under the tag
        // daily.
        assertEquals(false, app.call(worker, "startOneTimeWorker", notification + ("workerType" to "upload")).value)
        assertEquals(false, app.call(worker, "startPeriodicWorker", notification + ("workerType" to "upload")).value)
        assertTrue(works(app, "daily").isEmpty())
    }

    @Test
    fun cancelsTheTaggedWorkAndRefusesAnEmptyTag() {
        val app = AppHarness()
        // A one-hour delay keeps the work enqueued, so cancel finds it before it runs.
        app.call(worker, "startOneTimeWorker", notification + ("delay" to 3_600_000))
        assertEquals(true, app.call(worker, "cancel", mapOf("tag" to "daily")).value)
        assertTrue(app.runUntil { works(app, "daily").single().state == WorkInfo.State.CANCELLED })

        val refused = app.call(worker, "cancel", mapOf("tag" to ""))
        // An empty tag is refused with code err and the message shown.
        assertEquals(listOf("err", "tag must not empty"), listOf(refused.code, refused.message))
    }
}
