/*
 * Exercises the analytics engine end to end. Events logged through GuruAnalytics are stored in
 * Room and uploaded to the local collect server, and the tests check what the server received and
 * what is still stored. Each test prepares the host and initializes the SDK first, and
 * Collect.await waits until its condition holds. Tests that switch off uploading or detach the
 * engine put it back in finally blocks, so later tests see a running engine.
 */
package guru.core.analytics

import android.os.Environment
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import events.EventOptions
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.impl.ActiveWorker
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.analytics.impl.GuruAnalyticsImpl
import java.util.zip.ZipFile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import sudoku.puzzle.free.game.brain.MainActivity

@RunWith(RobolectricTestRunner::class)
class AnalyticsEngineTest {
    private val context = RuntimeEnvironment.getApplication()
    private val analytics = GuruAnalytics.instance as GuruAnalyticsImpl
    private val dao get() = GuruAnalyticsDatabase.instance!!.getDao()
    /**
     * Rows of the named event that are still stored, that is, not yet uploaded or deleted.
     */
    private fun stored(name: String) = Collect.onBackground { dao.getSince(10_000, 0) }.filter { it.event == name }

    @Before
    fun initialize() {
        Collect.prepareHost(context)
        Collect.initialize(context)
    }

    @Test
    fun initializeStartsOneSessionAndASecondCallDoesNothing() {
        Collect.await { Collect.received("guru_sdk_init_complete").isNotEmpty() }
        // session_id is sent as the hashCode of the session id string, widened to Long, inside the
        // typed i wrapper.
        val session = EventInfoStore.getSessionId().hashCode().toLong()
        assertEquals(session, Collect.received("session_start").single()["param"].asJsonObject["session_id"].asJsonObject["i"].asLong)
        assertEquals(1, Collect.received("first_open").size)
        assertEquals(Collect.baseUrl, PreferencesManager.getInstance(context).uploadEventBaseUrl)

        // A second initialize with a different base URL changes nothing: the stored URL stays
        // Collect.baseUrl and serial upload stays off.
        GuruAnalytics.instance.initialize(context, 1, 1, 0, 1, false, false, null, false, "ftp://elsewhere", null, null, null, null, 0, true, "")
        assertEquals(Collect.baseUrl, PreferencesManager.getInstance(context).uploadEventBaseUrl)
        assertFalse(analytics.engine!!.useSerialUpload)
    }

    @Test
    fun logsValidEventsAndRejectsTheNamesTheCodeRejects() {
        GuruAnalytics.instance.logEvent("level_start", params = mapOf("level" to 4, "mode" to "easy"), options = EventOptions(0))
        Collect.await { Collect.received("level_start").isNotEmpty() }
        val param = Collect.received("level_start").single()["param"].asJsonObject
        // Params arrive typed, with integers under i and strings under s.
        assertEquals(4, param["level"].asJsonObject["i"].asInt)
        assertEquals("easy", param["mode"].asJsonObject["s"].asString)

        // These names are rejected: empty, a leading digit, 129 characters, a hyphen, and the
        // reserved name test. 128 characters is accepted.
        for (name in listOf("", "1st_level", "a".repeat(129), "bad-name", "test")) {
            assertThrows(IllegalArgumentException::class.java) { GuruAnalytics.instance.logEvent(name) }
        }
        GuruAnalytics.instance.logEvent("a".repeat(128))
    }

    @Test
    fun uploadsStoredEventsInBatchesOfBatchLimitAndCountsThem() {
        val before = GuruAnalytics.instance.getEventStatistics().c
        // Seven plain events are followed by one with EventOptions(0). The wait also needs the
        // seven rows gone from storage, which happens only after they were uploaded.
        repeat(7) { GuruAnalytics.instance.logEvent("batch_item") }
        GuruAnalytics.instance.logEvent("batch_flush", options = EventOptions(0))
        Collect.await { Collect.received("batch_item").size == 7 && stored("batch_item").isEmpty() }

        val sizes = Collect.server.bodies().map { it.getAsJsonArray("events").size() }
        // Every posted body holds at most BATCH_LIMIT events, and at least one holds exactly that
        // many.
        assertTrue(sizes.all { it <= Collect.BATCH_LIMIT } && Collect.BATCH_LIMIT in sizes)
        Collect.await { stored("batch_flush").isEmpty() }
        // c is the uploaded counter. The check uses >= because events such as the init events may
        // also be uploaded during the test.
        assertTrue(GuruAnalytics.instance.getEventStatistics().c >= before + 8)
        assertTrue(JSONObject(GuruAnalytics.instance.getAuditSnapshot()).getInt("eventsUploaded") >= before + 8)
    }

    @Test
    fun validateDeletesRowsOlderThanTheExpiryAndCountsThem() {
        val engine = analytics.engine!!
        // With uploading off, the old row stays stored until validateEvents examines it.
        engine.enableUpload = false
        Thread.sleep(1_500)
        // at = 1 000 is far in the past, so the row is older than the expiry that validateEvents
        // applies.
        val old = EventInfoStore.buildEvent(guru.core.analytics.data.model.EventItem("ancient"), 10).copy(at = 1_000)
        Collect.onBackground { dao.insert(old) }

        val deletedBefore = GuruAnalytics.instance.getEventStatistics().b
        try {
            // first is the number of rows deleted, here 1. b, the deleted counter, grows by the
            // same 1.
            assertEquals(1, engine.validateEvents().blockingGet().first)
            assertTrue(stored("ancient").isEmpty())
            assertEquals(deletedBefore + 1, GuruAnalytics.instance.getEventStatistics().b)
        } finally {
            engine.enableUpload = true
        }
    }

    @Test
    fun propertiesScreenAndIdsTravelWithTheNextUploadedEvent() {
        // The setters take effect on the next event: the property, the screen as a typed param,
        // and uid and adjustId in info. uid is also persisted.
        GuruAnalytics.instance.setUserProperty("vip", "gold")
        GuruAnalytics.instance.setScreen("shop")
        GuruAnalytics.instance.setUid("user-7")
        GuruAnalytics.instance.setAdjustId("adjust-7")
        GuruAnalytics.instance.logEvent("after_setters", options = EventOptions(0))
        Collect.await { Collect.received("after_setters").isNotEmpty() }
        val event = Collect.received("after_setters").single()
        assertEquals("gold", event["properties"].asJsonObject["vip"].asString)
        assertEquals("shop", event["param"].asJsonObject["screen_name"].asJsonObject["s"].asString)
        assertEquals(listOf("user-7", "adjust-7"), listOf("uid", "adjustId").map { event["info"].asJsonObject[it].asString })
        assertEquals("user-7", PreferencesManager.getInstance(context).userId)

        // After removal, later events no longer carry the property.
        GuruAnalytics.instance.removeUserProperty("vip")
        GuruAnalytics.instance.logEvent("after_remove", options = EventOptions(0))
        Collect.await { Collect.received("after_remove").isNotEmpty() }
        assertFalse(Collect.received("after_remove").single()["properties"].asJsonObject.has("vip"))
    }

    @Test
    fun aFailedPostLeavesTheRowsForRetryAndReportsIt() {
        Collect.await { Collect.received("guru_sdk_init_complete").isNotEmpty() }
        // With the server stopped, the post fails, UPLOAD_FAIL is reported and the row stays
        // stored. After the restart it is sent and removed.
        Collect.server.stop()
        try {
            GuruAnalytics.instance.logEvent("while_down", options = EventOptions(0))
            Collect.await { AnalyticsCode.UPLOAD_FAIL.code in Collect.codes }
            assertEquals(1, stored("while_down").size)
        } finally {
            Collect.server.restart()
        }
        Collect.await { Collect.received("while_down").isNotEmpty() && stored("while_down").isEmpty() }
    }

    @Test
    fun theWorkersUploadWhatIsStoredAndPostSessionActiveWhenTheEngineIsNotRunning() {
        val engine = analytics.engine!!
        // With uploading off and no engine, only the workers can send anything; the engine is
        // restored afterwards.
        engine.enableUpload = false
        analytics.engine = null
        try {
            GuruAnalytics.instance.logEvent("stored_for_worker")
            Collect.await { stored("stored_for_worker").isNotEmpty() }

            // AnalyticsWorker uploads the stored event exactly once, and ActiveWorker posts
            // session_active with the method worker.
            assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<AnalyticsWorker>(context).build().doWork())
            assertEquals(1, Collect.received("stored_for_worker").size)
            assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<ActiveWorker>(context).build().doWork())
            assertTrue(Collect.received("session_active").any { it["param"].asJsonObject["method"].asJsonObject["s"].asString == "worker" })
        } finally {
            analytics.engine = engine
            engine.enableUpload = true
        }
    }

    @Test
    fun pausingTheActivityLogsTheEngagementDuration() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The 50 ms wait gives the foreground period some length before the pause, and the
        // reported duration must be at least 1.
        Thread.sleep(50)
        activity.pause()
        Collect.await { Collect.received("guru_engagement").isNotEmpty() }
        assertTrue(Collect.received("guru_engagement").single()["param"].asJsonObject["duration"].asJsonObject["i"].asLong >= 1)
    }

    @Test
    fun zipLogsGivesTheZipOfTheLogFolderOnlyWhenStorageIsMounted() {
        // getLogFile answers null while storage is unmounted. Once storage is mounted, it returns
        // a zip that contains a logs/ folder entry.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        assertNull(GuruAnalytics.instance.getLogFile(context))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val zip = GuruAnalytics.instance.getLogFile(context)!!
        assertTrue(ZipFile(zip).entries().toList().any { it.name == "logs/" })
    }
}
