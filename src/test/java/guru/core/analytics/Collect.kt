package guru.core.analytics

import android.content.Context
import androidx.work.testing.WorkManagerTestInitHelper
import android.net.Uri
import android.os.Looper
import collect.CollectServer
import com.google.gson.JsonObject
import guru.core.analytics.data.api.ServiceLocator
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import sudoku.puzzle.free.game.brain.AppHarness

/**
 * One collection server stand-in per test process: the library caches its uploader and starts
 * once per process, so every test reaches the server by the same name, collect.test, which DNS
 * mode 2 maps to 127.0.0.1, with the same settings.
 */
object Collect {
    val server = CollectServer()
    val baseUrl = "http://collect.test:${server.url().substringAfterLast(':')}"
    const val DNS_MODE = 2
    const val BATCH_LIMIT = 3
    val hosts = listOf("127.0.0.1")
    /** The library's callback codes (initialize's callback). */
    val codes = CopyOnWriteArrayList<Int>()

    /** The settings as the Dart side sends them to initialize. */
    val initArgs = mapOf(
        "batchLimit" to BATCH_LIMIT, "uploadPeriodInSeconds" to 1, "delayedInSeconds" to 0,
        "debug" to false, "xAppId" to "test-app", "xDeviceInfo" to "test-device", "guruSdkVersion" to "1.0",
        "baseUrl" to baseUrl, "enabledCronet" to false, "uploadIpAddress" to hosts, "dnsMode" to DNS_MODE,
        "serialUpload" to false
    )

    /** The phone as AppHarness sets it up, and the test WorkManager. */
    fun prepareHost(context: Context) {
        AppHarness.preparePhone(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    fun initialize(context: Context) = GuruAnalytics.instance.initialize(
        context, BATCH_LIMIT, 1L, 0L, null, false, false, { code: Int, _: String? -> codes.add(code) },
        true, baseUrl, "test-app", "test-device", false, hosts, DNS_MODE, false, "1.0"
    )

    fun uploader(context: Context) = ServiceLocator.run {
        dnsMode = DNS_MODE
        setCustomDnsHosts(hosts)
        getJsonUploader(context, Uri.parse(baseUrl))
    }

    /** The events named [name] that the server holds. */
    fun received(name: String): List<JsonObject> = server.events().filter { it["event"].asString == name }

    /** Runs the main looper and lets the library's threads work until [done], failing after 20 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private val background = Executors.newSingleThreadExecutor()

    /** Room refuses the main (test) thread. */
    fun <T> onBackground(block: () -> T): T = background.submit(block).get()
}
