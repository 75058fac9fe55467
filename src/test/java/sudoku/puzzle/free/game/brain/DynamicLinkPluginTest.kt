/*
 * Tests the dynamic link plugin against a LinkServer that knows one app id and secret. Covered are
 * building a short link and resolving it back, answers served from the cache while offline, the
 * error codes for refused or blank input, and the launch and new-intent links sent to Dart. The
 * server is created lazily once per process, and it writes its URL into a system property before
 * the first app starts. That order matters because the client keeps the API service it built for
 * the first URL. started() makes sure that order holds, then gives the plugin the matching
 * credentials.
 */
package sudoku.puzzle.free.game.brain

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import app.config.AppConfig
import app.dynamiclinks.api.DynamicLinksClient
import linkserver.LinkServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import util.RequestSigner

@RunWith(RobolectricTestRunner::class)
class DynamicLinkPluginTest {
    private val channel = "guru_dynamiclink"

    companion object {
        // One server for the process: the client keeps its API service, made for the first URL.
        val server by lazy {
            LinkServer(mapOf("sudoku-app" to "sudoku-secret")).also {
                System.setProperty("guru.dynamiclink.baseUrl", it.url())
            }
        }
    }

    /** Starts the app against the link server and sets the app id, secret key and device id it knows. */
    private fun started(): AppHarness {
        // Reading server forces the lazy init, so the base URL property is set before AppHarness
        // starts the client.
        server
        val app = AppHarness()
        // The app id and secret match the pair given to LinkServer, so signed requests pass until
        // a test changes them.
        assertEquals(true, app.call(channel, "setAppId", mapOf("appId" to "sudoku-app")).value)
        assertEquals(true, app.call(channel, "setSecretKey", mapOf("secretKey" to "sudoku-secret")).value)
        assertEquals(true, app.call(channel, "setDeviceId", mapOf("deviceId" to "device-1")).value)
        return app
    }

    @Test
    fun buildsAShortLinkAndResolvesItBack() {
        val app = started()
        val short = app.call(channel, "buildShortLink", mapOf("link" to "https://sudoku.example/level/7"))
        assertEquals("success", short.kind)
        // The link is passed as the assertion message, so a failure shows what was built.
        assertTrue(short.value as String, (short.value as String).startsWith(server.url()))

        val deep = app.call(channel, "getDynamicLink", mapOf("dynamicLink" to short.value))
        assertEquals("https://sudoku.example/level/7", deep.value)
    }

    @Test
    fun offlineAnswersOnlyWhatTheCacheHolds() {
        val app = started()
        val short = app.call(channel, "buildShortLink", mapOf("link" to "https://sudoku.example/level/8")).value as String
        // Goes straight to the client's API so the test can pick ts and compare two otherwise
        // equal requests.
        val api = DynamicLinksClient.repository!!.api
        // Signs short_url and ts the same way the client does; linkedMapOf keeps that key order
        // for the signer.
        fun deepLink(ts: Long) = api.getDeepLink(short, ts,
            RequestSigner.sign(linkedMapOf<String, Any>("short_url" to short, "ts" to ts))).blockingGet().data?.deepLink
        assertEquals("https://sudoku.example/level/8", deepLink(1))

        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with no transport and no internet make the device look offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The same request with ts 1 is still answered offline, from the cache.
        assertEquals("https://sudoku.example/level/8", deepLink(1))
        // A request that differs only in ts is not in the cache, so offline it ends in an
        // HttpException.
        assertThrows(HttpException::class.java) { deepLink(2) }
    }

    @Test
    fun reportsWhatTheServerRefuses() {
        val app = started()
        assertEquals("GET_DYNAMIC_LINK_FAILED",
            app.call(channel, "getDynamicLink", mapOf("dynamicLink" to server.url() + "nope")).code)

        // A secret the server does not know for this app gives a bad signature.
        app.call(channel, "setSecretKey", mapOf("secretKey" to "guessed"))
        val refused = app.call(channel, "buildShortLink", mapOf("link" to "https://sudoku.example/1"))
        // A wrong secret gives a signature the server rejects. The plugin reports
        // BUILD_SHORT_LINK_FAILED, and the message ends with the server's reason.
        assertEquals("BUILD_SHORT_LINK_FAILED", refused.code)
        assertTrue(refused.message, refused.message.endsWith("bad signature"))
    }

    @Test
    fun refusesBlankSettingsAndRequestsWithoutADeviceId() {
        val app = started()
        assertEquals("APP_ID_ERROR", app.call(channel, "setAppId", mapOf("appId" to " ")).code)
        assertEquals("SECRET_KEY_ERROR", app.call(channel, "setSecretKey", mapOf("secretKey" to "")).code)

        // Removing X-DEVICE-ID from the shared app headers makes the next build request fail.
        AppConfig.getAppHeaders().remove("X-DEVICE-ID")
        val refused = app.call(channel, "buildShortLink", mapOf("link" to "https://sudoku.example/1"))
        assertEquals("BUILD_SHORT_LINK_FAILED", refused.code)

        // isDebug reads its flag under the key "appId".
        assertEquals(true, app.call(channel, "isDebug", mapOf("appId" to true)).value)
        assertTrue(DynamicLinksClient.debug)
        // Resets the debug flag, which is shared state on DynamicLinksClient.
        app.call(channel, "isDebug", mapOf("appId" to false))
    }

    @Test
    fun sendsLaunchAndNewIntentLinksToDart() {
        val launch = Intent(Intent.ACTION_MAIN).putExtra("source", "shortlink").putExtra("uri", "https://sudoku.example/a")
            .putExtra("v", "3").putExtra("ct", 42L)
        val app = AppHarness(launch)
        // The link is sent to Dart after a delay, so the looper is run for 200 ms first.
        app.idle(200)
        // The extras are renamed on the way: uri becomes link, v becomes version, and ct becomes
        // click_timestamp, kept as the Long 42.
        assertEquals(mapOf("link" to "https://sudoku.example/a", "version" to "3", "click_timestamp" to 42L),
            app.sentOn(channel).single { it.method == "onLinkSuccess" }.arguments)

        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sudoku://level/9")))
        app.idle(200)
        // A plain VIEW intent that arrives later goes out as onDeepLinkSuccess carrying only the
        // URI string.
        assertEquals("sudoku://level/9", app.sentOn(channel).last { it.method == "onDeepLinkSuccess" }.arguments)
    }
}
