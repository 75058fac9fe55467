/*
 * Runs as a WorkManager job that builds one session_active event from stored counters and ids and
 * uploads it by itself. It plants the persistent logger once per process, copies the stored DNS
 * mode into ServiceLocator and EventCounter, and then picks an uploader. On success it records the
 * upload, notifies listeners with EVENT_SESSION_ACTIVE and sets EventEngine.sessionActiveSent.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import guru.core.analytics.data.api.ServiceLocator
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.log.PersistentTree
import guru.core.analytics.impl.GuruAnalyticsImpl as DefaultGuruAnalytics
import guru.core.analytics.utils.ApiParamUtils
import io.reactivex.Single
import stats.EventCounter
import timber.log.Timber

class ActiveWorker(
    val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context.applicationContext, workerParams) {

    override fun createWork(): Single<Result> {
        // compareAndSet lets only the first caller sharing this flag plant the tree, so Timber
        // does not collect duplicate file loggers.
        if (DefaultGuruAnalytics.initialized.compareAndSet(false, true)) {
            Timber.plant(PersistentTree(context, true))
        }
        Timber.d("Active OnWork...")
        // The params take a snapshot of the counters at this moment, and missing ids become empty
        // strings through orEmpty.
        val sup = mapOf("uploaded" to EventCounter.uploadedCount,
            "total" to EventCounter.totalCount,
            "uid" to EventInfoStore.getStoredId("uid").orEmpty(),
            "fid" to EventInfoStore.getStoredId("firebaseId").orEmpty(),
            "method" to "worker",
            "server" to EventCounter.server)
        val event = EventItem(
            eventName = "session_active",
            itemCategory = "success",
            params = sup
        )

        // Build the event and upload it
        EventInfoStore.initialize(context)
        // The store is initialized just above because buildEvent reads from it.
        val eventToUpload = EventInfoStore.buildEvent(event, 5)
        // The single event is wrapped in a list because the payload is built for a batch.
        val json = ApiParamUtils.generateApiParam(listOf(eventToUpload))
        val manager = PreferencesManager.getInstance(context)
        // A missing stored dnsMode is treated as 0 and written to both holders, so they agree.
        val useCompositeDns = manager.dnsMode ?: 0
        ServiceLocator.dnsMode = useCompositeDns
        EventCounter.dnsMode = useCompositeDns

        val baseUrl = manager.uploadEventBaseUrl
        // An http(s) base url is used directly; anything else falls back to the default uploader
        val uploader = baseUrl?.let {
            try {
                val scheme = Uri.parse(baseUrl).scheme
                if (scheme != null && scheme.startsWith("http", false)) {
                    ServiceLocator.getJsonUploader(this.context, Uri.parse(baseUrl))
                } else {
                    null
                }
            } catch (e: Throwable) {
                Timber.w("[Worker] Invalid base url: $baseUrl")
                null
            }
        } ?: run {
            val uploadIpAddress = manager.uploadIpAddressList
            // A stored list such as "a|b" becomes ["a", "b"] custom DNS hosts; a null list leaves
            // the hosts untouched.
            val words = uploadIpAddress?.split("|")
            if (!words.isNullOrEmpty()) {
                ServiceLocator.setCustomDnsHosts(words)
            }
            Timber.tag("ActiveWorker").i("baseUrl: $baseUrl useCompositeDns: $useCompositeDns uploadIpAddress:$words")
            ServiceLocator.getJsonUploader(this.context, null)
        }
        // The success side effects run only after sendJson emits, and any upload error becomes
        // Result.failure instead of a thrown exception.
        return uploader.sendJson(json)
            .map { Result.success() }
            .doOnSuccess {
                Timber.i("active success! $it")
                EventEngine.UploadLog.onEventUploaded(eventToUpload)
                EventHandler.INSTANCE
                    .notifyListeners(AnalyticsCode.EVENT_SESSION_ACTIVE, null)
                EventEngine.sessionActiveSent = true
            }
            .onErrorReturn { Result.failure() }
    }

    companion object {
        const val defaultValue = 0
    }
}
