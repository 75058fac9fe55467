/*
 * Implements many single-method callback interfaces in one class, so one kind tag and two untyped
 * slots, first and second, can stand in for many different listeners. The caller's interface
 * decides which method runs. Kind matters only in invoke, accept, onFailure and onComplete, where
 * it picks a branch; the other methods ignore it and always cast the slots the same way. Most
 * methods pass the slots, plus their own argument, on to a static helper. The onComplete branch
 * for kind 0 also changes state: it stores the app instance id on the analytics plugin and posts
 * the reply to the plugin's main handler.
 */
package app.dispatch2

import android.content.Context
import androidx.media3.common.Metadata
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.callback.StoreAccess
import app.components.InstanceContainer
import app.components.InstanceFactory
import app.destination.Destination
import app.errors.ErrorCodes
import app.guard.Guard
import app.logging.LogHelper
import app.reporting.ErrorReporter
import app.versioninfo.VersionComponent
import app.versioninfo.VersionEntry
import com.abedalkareem.games_services.util.PluginError
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.A_2
import com.inmobi.media.X9
import com.inmobi.media.ca
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.VideoClicksParser
import com.yandex.mobile.ads.impl.bz
import com.yandex.mobile.ads.impl.gv
import com.yandex.mobile.ads.impl.i21
import com.yandex.mobile.ads.impl.ld
import com.yandex.mobile.ads.impl.p00
import com.yandex.mobile.ads.impl.p21
import com.yandex.mobile.ads.impl.r52
import com.yandex.mobile.ads.impl.wr0
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser

/**
 * Multi-interface класс для передачи данных в колбэки: вызываемая ветка выбирается по [kind].
 */
class TaggedCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : OnCompleteListener<Any?>, Guard.Section<Any?>, InstanceFactory<Any?>, CheckedFunction<Any?, Any?>,
    ListenerSet.Event<Any?>, OnFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    Continuation<Any?, Any?>, NonNullConsumer<Any?>, wr0.a_2, p21.a_2, p00.g_2.a_2, LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, PurchasesResponseListener {

    /**
     * Looks up the Context in the container and builds a VersionEntry from first and the value
     * that the reader in second gets from that context.
     */
    override fun create(container: InstanceContainer): Any? {
        val application = container.get(Context::class.java)
        return VersionEntry(
            first as String?,
            (second as VersionComponent.ContextReader).read(application)
        )
    }

    override fun execute(): Any? {
        // Runs the store query for the destination in second; the result is returned as is.
        return (first as StoreAccess).store.query(second as Destination?)
    }

    override fun invoke(listener: Any?) {
        // Kinds 4, 11, 12 and 16 have their own calls, and every other kind uses the
        // DefaultAnalyticsCollector.b0 branch with DecoderCounters.
        when (kind) {
            4 -> (listener as AnalyticsListener).B(first as AnalyticsListener.EventTime?, second as Metadata?)
            11 -> bz.h(first as ld.a_2?, second as Exception?, listener as ld?)
            12 -> bz.H(first as ld.a_2?, second as gv?, listener as ld?)
            16 -> DefaultAnalyticsCollector.q(first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, second as TrackSelectionParameters?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
            else -> DefaultAnalyticsCollector.b0(first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?, second as DecoderCounters?, listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // Passes both CheckedFunctions and the incoming value to CheckedFunctionUtils.b, which
        // produces the result.
        return CheckedFunctionUtils.b(
            first as CheckedFunction<Any?, Any?>,
            second as CheckedFunction<Any?, Any?>,
            value
        )
    }

    override fun get(): Any? {
        // Gets the lazy value by calling GAMLoader.e with the ad unit and ad held in the two
        // slots.
        return GAMLoader.e(first as NetworkAdUnit?, second as InternalGAMAd?)
    }

    override fun a(index: Int, source: r52, values: IntArray) =
        p00.h(
            first as p00.c_2?, second as String?,
            index, source, values
        )

    override fun a(value: String?) {
        // Passes the incoming string on, together with the i21 object and the string held in the
        // slots.
        i21.b(first as i21?, second as String?, value)
    }

    /**
     * Removes the key in second from owner.b while holding the owner's lock, then returns the same
     * task unchanged. Other code that also locks the owner never sees the removal half done.
     */
    override fun then(task: Task<Any?>): Any? {
        val owner = first as A_2
        val key = second as String?
        synchronized(owner) {
            owner.b.remove(key)
            return task
        }
    }

    override fun accept(value: Any?) {
        // Kinds 8 and 9 fill an InLine or Linear builder, and all other kinds go to
        // VideoClicksParser.e.
        when (kind) {
            8 -> InLineParser.k(first as InLine.Builder?, second.unchecked(), value.unchecked())
            9 -> LinearParser.g(first as Linear.Builder?, second.unchecked(), value.unchecked())
            else -> VideoClicksParser.e(first.unchecked(), second.unchecked(), value.unchecked())
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // A failed game save is logged and answered with the FailedToSaveGame error code and
            // the exception's localized message, with no details. This branch reads only second,
            // not first.
            5 -> {
                LogHelper.log("[SaveGame] Failed with error ", e.localizedMessage, "SaveGame")
                val code = ErrorCodes.codeOf(PluginError.FailedToSaveGame)
                val exceptionString = e.localizedMessage
                (second as MethodChannel.Result).error(code, exceptionString, null)
            }
            else -> (first as ErrorReporter).sendErrorResult(e, second as MethodChannel.Result?)
        }
    }

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        ca.b(first as ca?, second as X9?, result, purchases)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        com.applovin.impl.privacy.cmp.a_2.b(
            first as com.applovin.impl.privacy.cmp.a_2?,
            second as com.applovin.impl.privacy.cmp.a_2.a_3?, error
        )
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Handles the app instance id task. Both outcomes are answered by a Runnable posted to
            // the plugin's main handler, not directly on the completing thread.
            0 -> {
                val gappAnalytics = first as GappAnalyticsPlugin
                val resultAnalytics = second as MethodChannel.Result?
                if (task.isSuccessful) {
                    // A successful task with a null result stores an empty string, so
                    // appInstanceId is never set to null here.
                    gappAnalytics.appInstanceId = (task.result as String?) ?: ""
                    gappAnalytics.mainHandler.post(
                        TaggedRunnable(0, resultAnalytics, gappAnalytics)
                    )
                } else {
                    // The failed task itself is posted, so DispatchRunnable kind 0 can put its
                    // exception into the GET_INSTANCE_ID_FAILED reply.
                    gappAnalytics.mainHandler.post(
                        DispatchRunnable(0, resultAnalytics, task)
                    )
                }
            }
            else -> {
                // All other kinds pass the user, the object in first and the task to
                // FlutterFirebaseAuthUser.a.
                FlutterFirebaseAuthUser.a(
                    second as FirebaseUser?,
                    first.unchecked(),
                    task.unchecked()
                )
            }
        }
    }
}

// Непроверяемое приведение; целевой тип выводится из места вызова.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.unchecked(): T = this as T
