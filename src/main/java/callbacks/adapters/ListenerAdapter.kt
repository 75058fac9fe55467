/*
 * Implements another set of library callback interfaces on one class holding first, second and an
 * integer kind, in the same pattern as CallbackRouter: each method casts the stored values to what
 * its target expects and forwards them with the callback's argument. Kind numbers belong to this
 * class alone; kind 6 here reaches LinearParser.b, whereas in CallbackRouter it reaches
 * CreativeParser. Methods with a single target ignore kind, and methods with several targets send
 * unlisted kinds to the else branch. Two methods do more than forward: onFailure for kind 4 logs
 * and reports an error on a Flutter result, and then stores a completed task on a shared cache
 * object.
 */
package callbacks.adapters

import androidx.media3.common.AudioAttributes
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink

import com.abedalkareem.games_services.util.PluginError
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.FirebaseUser
import com.inmobi.media.X9
import com.inmobi.media.ca
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser
import com.yandex.mobile.ads.impl.bz
import com.yandex.mobile.ads.impl.g01
import com.yandex.mobile.ads.impl.ld
import com.yandex.mobile.ads.impl.my
import com.yandex.mobile.ads.impl.wr0

import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.streamhandler.LoadBundleStreamHandler

import adapters.TypedDispatcher
import errors.ErrorCodes

import kotlin.jvm.functions.Function1

/** Routes a library callback to the handler selected by [kind], passing [first] and [second] along. */
class ListenerAdapter(val kind: Int, val first: Any?, val second: Any?) :
    SuccessContinuation<Void?, com.google.firebase.remoteconfig.internal.b_2?>, ListenerSet.Event<Any>, OnFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, NonNullConsumer<ParseResult<*>>, wr0.a_2<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>, DefaultTrackSelector.TrackInfo.Factory<Any>,
    OnCompleteListener<Any?>, PurchasesResponseListener {
    /**
     * Ignores kind. Passes the selector parameters in first and the int array in second, ahead of
     * the caller's track group arguments, to DefaultTrackSelector.d and returns its list.
     */
    override fun create(i: Int, trackGroup: TrackGroup?, iArr: IntArray?): List<Any> =
        DefaultTrackSelector.d(first as DefaultTrackSelector.Parameters?, second as IntArray?, i, trackGroup, iArr)

    /**
     * Kinds 1 to 3 call methods on the androidx AnalyticsListener, and kinds 8 and 9 go through bz
     * with an ld listener. Kind 10 and all other kinds use the bidmachine
     * DefaultAnalyticsCollector helpers.
     */
    override fun invoke(listener: Any) = when (kind) {
        1 -> (listener as AnalyticsListener).I(first as AnalyticsListener.EventTime?, second as AudioAttributes?)
        // Unlike its neighbours, this cast is non-null, so a null second throws instead of
        // reaching t.
        2 -> (listener as AnalyticsListener).t(first as AnalyticsListener.EventTime?, second as VideoSize)
        3 -> (listener as AnalyticsListener).n(
            first as AnalyticsListener.EventTime?,
            second as AudioSink.AudioTrackConfig?
        )
        8 -> bz.J(
            first as ld.a_2?,
            second as my?,
            listener as ld
        )
        9 -> bz.g(
            first as ld.a_2?,
            second as g01?,
            listener as ld
        )
        10 -> DefaultAnalyticsCollector.F(
            first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
            second as io.bidmachine.media3.common.VideoSize?,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        )
        else -> DefaultAnalyticsCollector.r0(
            first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
            second as DecoderCounters?,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        )
    }

    /**
     * Kind 13 routes to the Firebase Analytics plugin. Any other kind goes to
     * FlutterFirebaseAuthUser.c, where the order is swapped: the user held in second comes first,
     * and the result held in first comes second.
     */
    override fun onComplete(task: Task<Any?>) = when (kind) {
        13 -> FlutterFirebaseAnalyticsPlugin.l(
            first as FlutterFirebaseAnalyticsPlugin?,
            second as Function1<Any?, Unit>?,
            task
        )
        else -> FlutterFirebaseAuthUser.c(
            second as FirebaseUser?,
            first as GeneratedAndroidFirebaseAuth.Result<String?>?,
            task
        )
    }

    /**
     * Ignores kind and forwards first, second and the loaded form to
     * com.applovin.impl.privacy.cmp.a_2.f.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) = com.applovin.impl.privacy.cmp.a_2.f(
        first as com.applovin.impl.privacy.cmp.a_2?,
        second as com.applovin.impl.privacy.cmp.a_2.a_3?,
        consentForm
    )

    override fun onFailure(e: Exception) = when (kind) {
        // Kind 4 handles a failed save-game commit. It logs the localized message, then answers
        // the pending Flutter call with the code for PluginError.FailedToSaveGame, the same
        // message and no details; first is not used here.
        4 -> {
            TypedDispatcher.log(
                "[SaveGame] Something went wrong while commit ",
                e.getLocalizedMessage(),
                "SaveGame"
            )
            (second as MethodChannel.Result).error(
                ErrorCodes.codeOf(PluginError.FailedToSaveGame),
                e.getLocalizedMessage(),
                null
            )
        }
        else -> LoadBundleStreamHandler.a(first as LoadBundleStreamHandler?, second as EventChannel.EventSink?, e)
    }

    /**
     * Ignores kind; passes first, second, the billing result and the purchase list to ca.a.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: List<Purchase>
    ) = ca.a(first as ca?, second as X9?, billingResult, list)

    /**
     * Kind 6 uses LinearParser.b with a Linear builder, and every other kind uses WrapperParser.f
     * with a Wrapper builder. Each also gets the list in second and the parse result.
     */
    override fun accept(p1: ParseResult<*>) = when (kind) {
        6 -> LinearParser.b(
            first as Linear.Builder?,
            second as List<*>?,
            p1
        )
        else -> WrapperParser.f(
            first as Wrapper.Builder?,
            second as List<*>?,
            p1
        )
    }

    /**
     * Ignores its Void input. While holding the cache's monitor, it replaces cachedTask with a
     * completed task holding the container, so code that also synchronizes on that ConfigCache
     * sees the update in order. It then returns a second completed task with the same container; a
     * null container is cached and returned as null.
     */
    override fun then(p1: Void?): Task<com.google.firebase.remoteconfig.internal.b_2?> {
        val cache = first as ConfigCache
        val container = second as com.google.firebase.remoteconfig.internal.b_2?
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(container)
        }
        return Tasks.forResult(container)
    }
}
