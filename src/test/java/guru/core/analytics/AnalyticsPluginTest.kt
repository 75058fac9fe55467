/*
 * Robolectric tests that drive the analytics plugin the way the Dart side would, by sending method
 * calls on one channel through AppHarness. They check the results in four places: the reply's
 * value, code, kind and message, the events the Collect server has received, the JSON audit
 * snapshot, and the calls sent back to Dart on the same channel. One harness, server and library
 * instance serve the whole process. So each test first prepares the host again and calls
 * initialize, and any test that changes a global upload setting sets it back before it ends.
 */
package guru.core.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sudoku.puzzle.free.game.brain.AppHarness

@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginTest {
    private val channel = "flutter.guru.guru_analytics_flutter"

    companion object {
        /** The library starts once per process, with the plugin of the first program start. */
        val app by lazy { AppHarness() }
    }

    /**
     * Sends the call as Dart would and runs the main looper until the reply is done, so every
     * reply read here is already answered.
     */
    private fun call(method: String, arguments: Any? = null) = app.call(channel, method, arguments)

    /**
     * getAuditSnapshot answers with a JSON string, parsed here so the tests can read single flags
     * such as serialOn or enabled.
     */
    private fun snapshot() = JSONObject(call("getAuditSnapshot").value as String)

    @Before
    fun initialize() {
        Collect.prepareHost(RuntimeEnvironment.getApplication())
        // Each test's initialize must answer true with Collect's settings, even though the library
        // underneath starts only once per process.
        assertEquals(true, call("initialize", Collect.initArgs).value)
    }

    @Test
    fun initializeStartsTheLibraryAndLogEventReachesTheServer() {
        // Waiting for session_start first means the library is already uploading before the test
        // logs its own event.
        Collect.await { Collect.received("session_start").isNotEmpty() }
        assertEquals(true, call("logEvent", mapOf("eventName" to "level_end", "parameters" to mapOf("level" to 2, "skip" to true), "priority" to 0)).value)
        Collect.await { Collect.received("level_end").isNotEmpty() }
        // single() also checks that the event reached the server exactly once.
        val param = Collect.received("level_end").single()["param"].asJsonObject
        // The server keeps each parameter typed: the integer 2 comes back under the "i" field of
        // the level object.
        assertEquals(2, param["level"].asJsonObject["i"].asInt)
        // The boolean parameter skip is not carried in the uploaded param object.
        assertFalse(param.has("skip"))
    }

    @Test
    fun logEventAnswersAMissingOrRejectedNameWithAnErrorAndDoesNotLogIt() {
        // With no eventName at all, the reply is the PROPERTY_ERROR code and not a value.
        assertEquals("PROPERTY_ERROR", call("logEvent", mapOf("parameters" to emptyMap<String, Any>())).code)
        assertEquals("error", call("logEvent", mapOf("eventName" to "", "priority" to 0)).kind)
        // A valid event logged after the rejected ones gives the await a point to wait for. Once
        // it arrives, a queued event with an empty name would have been uploaded too, so the check
        // on the next lines means something.
        assertEquals(true, call("logEvent", mapOf("eventName" to "after_empty", "priority" to 0)).value)
        Collect.await { Collect.received("after_empty").isNotEmpty() }
        assertTrue(Collect.received("").isEmpty())
    }

    @Test
    fun setUserPropertyChecksItsArgumentsAndABlankValueRemovesTheProperty() {
        // A name of only a space counts as blank and is refused with this message before the value
        // is looked at.
        assertEquals("Property Name is NullOrBlank", call("setUserProperty", mapOf("name" to " ", "value" to "x")).message)
        assertEquals("Property Value is Null", call("setUserProperty", mapOf("name" to "tier")).message)
        assertEquals(true, call("setUserProperty", mapOf("name" to "tier", "value" to "gold")).value)
        // The property reaches appInfoSubject asynchronously, so the test polls for it instead of
        // reading it right away.
        Collect.await { EventInfoStore.appInfoSubject.value!!["tier"] == "gold" }
        assertEquals(true, call("setUserProperty", mapOf("name" to "tier", "value" to " ")).value)
        // Setting a blank value removes the key instead of storing the space.
        Collect.await { EventInfoStore.appInfoSubject.value!!["tier"] == null }
    }

    @Test
    fun theSettersChangeWhatTheNextUploadedEventCarries() {
        // Each setter maps to a pair: the argument key it takes, and the key under which the value
        // shows up in the uploaded event's info object.
        val ids = mapOf("setUid" to ("userId" to "uid"), "setFirebaseId" to ("firebaseId" to "firebaseId"),
            "setAdjustId" to ("adjustId" to "adjustId"), "setAppsflyerId" to ("appsflyerId" to "appsflyerId"),
            "setAdId" to ("adId" to "adId"), "setDeviceId" to ("deviceId" to "deviceId"))
        // Every setter gets its own method name plus "-1", so setUid sends userId "setUid-1",
        // which is later expected at info.uid.
        ids.forEach { (method, keys) -> assertEquals(true, call(method, mapOf(keys.first to "$method-1")).value) }
        assertEquals(true, call("setScreen", mapOf("screen" to "settings")).value)
        // The argument key here is the method name itself.
        assertEquals(true, call("setUseSerialUpload", mapOf("setUseSerialUpload" to true)).value)
        assertTrue(snapshot().getBoolean("serialOn"))
        assertEquals(true, call("setConsents", mapOf("analytics_storage" to true)).value)
        val consent = FirebaseAnalytics.getInstance(app.activity).consent
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED, consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE])
        // Only analytics_storage was passed, and ad storage ends up denied.
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, consent[FirebaseAnalytics.ConsentType.AD_STORAGE])

        assertEquals(true, call("setEnableUpload", mapOf("enabledUpload" to false)).value)
        assertFalse(snapshot().getBoolean("enabled"))
        // The wall-clock sleeps let the library's own threads run. The second one, 2 s, is longer
        // than the 1 s upload period from initArgs, so an enabled uploader would have sent
        // with_ids by then.
        Thread.sleep(1_500)
        call("logEvent", mapOf("eventName" to "with_ids", "priority" to 0))
        Thread.sleep(2_000)
        assertTrue(Collect.received("with_ids").isEmpty())
        // Calling without arguments turns uploading back on, and the held event is then sent.
        assertEquals(true, call("setEnableUpload").value)
        Collect.await { Collect.received("with_ids").isNotEmpty() }
        val event = Collect.received("with_ids").single()
        ids.forEach { (method, keys) -> assertEquals("$method-1", event["info"].asJsonObject[keys.second].asString) }
        // The screen from setScreen travels in the event's params as screen_name, a string under
        // "s".
        assertEquals("settings", event["param"].asJsonObject["screen_name"].asJsonObject["s"].asString)
        // Puts serial upload back off, because the library and its settings are shared with the
        // other tests.
        call("setUseSerialUpload", mapOf("setUseSerialUpload" to false))
    }

    @Test
    fun theReadersAnswerCountsSnapshotIdsAndLogs() {
        call("logEvent", mapOf("eventName" to "counted", "priority" to 0))
        // Polls until the event has arrived and the statistic also counts at least one upload, so
        // the counts below are not read too early.
        Collect.await { Collect.received("counted").isNotEmpty() && (call("getStatistic").value as Map<*, *>)["uploaded"] as Int > 0 }
        val statistic = call("getStatistic").value as Map<*, *>
        assertTrue(statistic["logged"] as Int >= statistic["uploaded"] as Int)
        val snapshot = snapshot()
        assertTrue(snapshot.getBoolean("initCompleted"))
        // sdkVersion echoes guruSdkVersion "1.0" from Collect.initArgs.
        assertEquals(listOf("1.0", true), listOf(snapshot.getString("sdkVersion"), snapshot.getInt("dayCount") > 0))
        assertEquals(call("getUniqueUid").value, call("getUniqueUid").value)
        assertEquals(call("getConstUid").value, call("getConstUid").value)
        val instanceId = call("getAppInstanceId").value as String
        assertTrue(instanceId.isNotEmpty())
        assertEquals(instanceId, call("getAppInstanceId").value)
        assertTrue(call("zipLogs").value is String)
    }

    @Test
    fun anUploadFailureReachesDartAsOnAnalyticsCallback() {
        // Waiting for init to complete means the upload failure below comes from the stopped
        // server and not from startup.
        Collect.await { Collect.received("guru_sdk_init_complete").isNotEmpty() }
        Collect.server.stop()
        try {
            call("logEvent", mapOf("eventName" to "offline", "priority" to 0))
            // The failure reaches Dart as an onAnalyticsCallback call whose code argument is
            // UPLOAD_FAIL's code.
            Collect.await { app.sentOn(channel).any { it.method == "onAnalyticsCallback" && (it.arguments as Map<*, *>)["code"] == AnalyticsCode.UPLOAD_FAIL.code } }
        } finally {
            // The restart sits in finally so later tests still have a server even if the await
            // above times out.
            Collect.server.restart()
        }
        // The event logged while offline still arrives after the restart, so a failed upload is
        // retried and not dropped.
        Collect.await { Collect.received("offline").isNotEmpty() }
    }
}
