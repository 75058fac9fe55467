/*
 * Dispatches one deferred call by kind, and only kind 0 holds real logic: it schedules a transport
 * event. Kinds 1 to 8 and the fallback cast the four slots to fixed types and pass them unchanged
 * to a static helper of another library. In kind 0, the backend named by the context decorates the
 * payload. The decorated event then goes to the event store wrapped in a CallbackHandler, whose
 * execute() persists it and releases the guard. The TransportCallback learns the outcome through
 * onScheduled: null on success, or an exception when the backend is missing or a step throws.
 */
package app.work

import android.app.Activity
import app.ads.AdListener
import app.scheduling.TransportCallback
import app.transport.EncodedPayload
import app.transport.TransportContext
import com.applovin.impl.y1_2
import com.applovin.impl.z1
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.L4_2
import com.inmobi.media.Oc
import com.inmobi.media.Pc
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import com.yandex.mobile.ads.impl.g20
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runs one of several deferred calls; kind selects which one and how the arguments are read.
class TaskRunner(val instance: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = arg1 as TransportContext
                val backendName = context.backendName
                val callback = arg2 as TransportCallback
                val payload = arg3 as EncodedPayload
                val scheduler = instance as ExecutorSender
                val logger = ExecutorSender.logger
                // Lookup, decoration and hand-off share one try block, so any exception is passed
                // to the callback instead of escaping run().
                try {
                    val backend = scheduler.backend.get(backendName)
                    // An unregistered backend name goes to the callback as an
                    // IllegalArgumentException rather than being thrown, and nothing is stored.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        val decorated = backend.decorate(payload)
                        // This CallbackHandler reaches its execute() with the scheduler, the
                        // context and the decorated event in its slots, and the callback hears of
                        // success only after runCritical returns.
                        scheduler.eventStore.runCritical(CallbackHandler(scheduler, 0, context, decorated))
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
            // Kinds 1 to 8 do no work of their own: each casts instance and the three args in
            // order and calls the named helper, so a slot of the wrong type fails with a
            // ClassCastException when the runnable runs.
            1 -> com.applovin.impl.mediation.h.o(
                instance as com.applovin.impl.mediation.h,
                arg1 as MaxAdapter.OnCompletionListener,
                arg2 as MaxAdapterInitializationParameters,
                arg3 as Activity
            )
            2 -> z1.a(instance as z1, arg1 as String, arg2 as y1_2, arg3 as JSONObject)
            3 -> InAppPurchaseBillingClientWrapperV5V7.b(
                instance as InAppPurchaseBillingClientWrapperV5V7,
                arg1 as Runnable,
                arg2 as InAppPurchaseUtils.IAPProductType,
                arg3 as List<String>
            )
            4 -> SmaatoSdkRepository.i(
                instance as SmaatoSdkRepository,
                arg1 as Consumer<Any?>,
                arg2 as SomaAdRequest,
                arg3 as Consumer<Any?>
            )
            5 -> `MraidJsLoader$downloadJs$1$2`.b(instance as File, arg1 as File, arg2 as AdPayload, arg3 as File)
            6 -> g20.f(instance as Ref.ObjectRef<Any?>, arg1 as g20, arg2 as String, arg3 as AdListener)
            7 -> ViewOnClickListener.a(instance as JSONObject, arg1 as String, arg2 as ViewOnClickListener, arg3 as String)
            // Any kind outside 0 to 8, negative values included, falls through to the else branch
            // below and calls Oc.b.
            8 -> MediaSourceEventListener.EventDispatcher.b(
                instance as MediaSourceEventListener.EventDispatcher,
                arg1 as MediaSourceEventListener,
                arg2 as LoadEventInfo,
                arg3 as MediaLoadData
            )
            else -> Oc.b(instance as com.inmobi.media.h, arg1 as AdConfig, arg2 as Pc, arg3 as L4_2)
        }
    }
}
