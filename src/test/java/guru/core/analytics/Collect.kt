package guru.core.analytics

import android.content.Context
import android.net.Uri
import collect.CollectServer
import guru.core.analytics.data.api.ServiceLocator
import java.util.concurrent.Executors

/**
 * One collection server stand-in for the whole test run: the library caches its uploader once per
 * process, so every test reaches the server by the same name, collect.test, which DNS mode 2 maps
 * to 127.0.0.1.
 */
object Collect {
    val server = CollectServer()
    val baseUrl = "http://collect.test:${server.url().substringAfterLast(':')}"
    const val DNS_MODE = 2
    val hosts = listOf("127.0.0.1")

    fun uploader(context: Context) = ServiceLocator.run {
        dnsMode = DNS_MODE
        setCustomDnsHosts(hosts)
        getJsonUploader(context, Uri.parse(baseUrl))
    }

    private val background = Executors.newSingleThreadExecutor()

    /** Room refuses the main (test) thread. */
    fun <T> onBackground(block: () -> T): T = background.submit(block).get()
}
