/*
 * Runs as a WorkManager job that flushes stored events. It first calls GuruAnalytics.forceUpload;
 * if that returns true, the job reports success and does nothing more here. Otherwise it
 * initializes the database and event store, applies the stored DNS mode, and picks an uploader as
 * ActiveWorker does. It then builds an EventEngine, validates stored events and uploads either
 * serially or in batches.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.api.ServiceLocator
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.log.PersistentTree
import guru.core.analytics.impl.GuruAnalyticsImpl as DefaultGuruAnalytics
import io.reactivex.Single
import stats.EventCounter
import timber.log.Timber

/**
 * WorkManager worker that handles batch uploading of analytics events.
 */
class AnalyticsWorker(
    val context: Context,
    workerParams: WorkerParameters
) : RxWorker(context.applicationContext, workerParams) {


    override fun createWork(): Single<Result> {
        if (DefaultGuruAnalytics.initialized.compareAndSet(false, true)) {
            Timber.plant(PersistentTree(context, true))
        }
        // Everything below runs only when forceUpload returns false.
        val upload = GuruAnalytics.INSTANCE.forceUpload()
        Timber.d("OnWork..forceUpload:$upload")
        if (upload) {
            return Single.just(Result.success())
        }
        // Both stores must be ready before EventEngine reads or deletes stored events.
        GuruAnalyticsDatabase.initialize(context)
        EventInfoStore.initialize(context)
        Timber.d("OnWork..initialized")
        val manager = PreferencesManager.getInstance(context)
        // A null serialUpload preference counts as false, which selects the batched path.
        val isSerial = manager.serialUpload == true
        val sessionActiveSent = EventEngine.sessionActiveSent
        val manager1 = PreferencesManager.getInstance(context)
        val useCompositeDns = manager1.dnsMode ?: 0
        ServiceLocator.dnsMode = useCompositeDns
        EventCounter.dnsMode = useCompositeDns
        val baseUrl = manager1.uploadEventBaseUrl
        Timber.tag("AnalyticsWorker").i("baseUrl: $baseUrl useCompositeDns: $useCompositeDns")
        // An http(s) base url is used directly; anything else falls back to the default uploader
        val jsonUploader = baseUrl?.let {
            try {
                val scheme = Uri.parse(baseUrl).scheme
                // The same case-sensitive http prefix check applies: only lowercase http or https
                // schemes get a dedicated uploader.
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
            // In the fallback, the "|"-separated address list is installed as custom DNS hosts
            // before the default uploader is created.
            val uploadIpAddress = manager1.uploadIpAddressList
            val words = uploadIpAddress?.split("|")
            if (!words.isNullOrEmpty()) {
                ServiceLocator.setCustomDnsHosts(words)
            }
            ServiceLocator.getJsonUploader(this.context, null)
        }
        val engine = EventEngine(
            context, 25, 45, 7,
            jsonUploader
        )
        // The flag is set right after construction, before any upload call reads it.
        engine.useSerialUpload = isSerial

        // The (deleted, reset) pair from validateEvents is only logged; flatMap then starts the
        // chosen upload stream. toList waits for that stream to complete, so success is reported
        // only after all uploads finish, and any error anywhere becomes Result.failure.
        return engine.validateEvents()
            .doOnSuccess {
                Timber.d("validateEvents deleted:${it.first} reset:${it.second}")
            }.toFlowable()
            .flatMap {
                if (isSerial) {
                    engine.uploadEventsSerial()
                } else {
                    // 500 is passed as the argument to uploadEvents on the batched path.
                    engine.uploadEvents(500)
                }
            }.map { true }
            .toList()
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object {
        const val defaultValue = 0
    }
}
