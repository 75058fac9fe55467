/*
 * Checks the analytics data layer. It covers Room storage of built events with expiry and session
 * reset, preference values that survive a new PreferencesManager, one gzipped batch POST to the
 * local collect server, and the composite DNS returning only literal IP hosts. DAO calls go
 * through Collect.onBackground, which returns their result.
 */
package guru.core.analytics

import guru.core.analytics.data.api.dns.CompositeDns
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferenceStore
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.utils.ApiParamUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.EventCounter

@RunWith(RobolectricTestRunner::class)
class AnalyticsDataTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storesEventsInRoomAndExpiresOldRowsAndResetsOtherSessions() {
        GuruAnalyticsDatabase.initialize(context)
        val dao = GuruAnalyticsDatabase.instance!!.getDao()
        val event = EventInfoStore.buildEvent(EventItem("level_end", params = mapOf("level" to 3)), 10)
        // at = 1 000 is below the 5 000 cutoff used below, so only this row expires. otherSession
        // differs only in its session and status 1, so it is the row to be reset.
        val old = event.copy(id = "old-" + event.id, at = 1_000)
        val otherSession = event.copy(id = "other-" + event.id, session = "earlier", status = 1)
        Collect.onBackground { listOf(event, old, otherSession).forEach(dao::insert) }

        val read = Collect.onBackground { dao.getSince(1000, 0) }.single { it.id == event.id }
        assertEquals(event, read)
        // Params are stored typed, so the Int 3 is written as {"i":3}.
        assertTrue(read.json!!.contains("\"event\":\"level_end\"") && read.json!!.contains("\"level\":{\"i\":3}"))

        // countBoth returns the number of rows deleted and the number reset: one for old and one
        // for otherSession.
        val (deleted, reset) = Collect.onBackground { dao.countBoth(5_000) }
        assertEquals(1 to 1, deleted to reset)
        val ids = Collect.onBackground { dao.getSince(1000, 0) }.map { it.id }
        assertTrue(old.id !in ids && otherSession.id in ids)
        // After the reset, the other session's row is pending again.
        assertTrue(Collect.onBackground { dao.getPending(1000) }.any { it.id == otherSession.id })
    }

    @Test
    fun keepsIdsCountersAndSettingsAcrossANewPreferencesManager() {
        PreferencesManager(context).apply {
            userId = "user-1"
            eventCountAll = 7
            dnsMode = 2
        }
        // get() blocks until the empty task has run on the store's executor. Clearing valueCache
        // then makes the second manager read what was persisted.
        PreferenceStore.executor.submit {}.get()
        PreferenceStore.valueCache.clear()
        val again = PreferencesManager(context)
        assertEquals(Triple("user-1", 7, 2), Triple(again.userId, again.eventCountAll, again.dnsMode))
        // user_id lands in the guru_analytics preferences file, so a plain SharedPreferences read
        // sees it too.
        assertEquals("user-1", context.getSharedPreferences("guru_analytics", 0).getString("user_id", null))
    }

    @Test
    fun postsABatchGzipWithItsHeadersAndTheServerHoldsExactlyThoseEvents() {
        EventInfoStore.initialize(context)
        val events = listOf("a_first", "a_second").map { EventInfoStore.buildEvent(EventItem(it), 10) }
        Collect.uploader(context).sendJson(ApiParamUtils.generateApiParam(events)).blockingGet()

        val body = Collect.server.bodies().last()
        assertEquals(events.map { it.id }, body.getAsJsonArray("events").map { it.asJsonObject["eventId"].asString })
        assertEquals(10, body["version"].asInt)
        assertEquals(context.packageName, body.getAsJsonObject("deviceInfo")["appId"].asString)
        val headers = Collect.server.headers().last()
        assertEquals(listOf("gzip", "event"), listOf(headers.getFirst("Content-Encoding"), headers.getFirst("x_event_type")))
        // lastLookupResult shows that the upload resolved the collect host to the local server's
        // address.
        assertTrue(EventCounter.lastLookupResult.contains("127.0.0.1"))
    }

    @Test
    fun staticIpsReachTheCompositeResolverAndNoOutsideLookupIsMade() {
        val dns = CompositeDns(null)
        dns.hostsHolder.hosts = listOf("127.0.0.1", "not-an-ip")
        assertEquals(listOf("127.0.0.1"), dns.lookup("collect.test").map { it.hostAddress })
    }
}
