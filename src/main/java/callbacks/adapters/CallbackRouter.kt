/*
 * Adapts many single-method callback interfaces from media, ads, Firebase and Flutter libraries
 * onto one class that holds two captured values, first and second, plus an integer kind. When a
 * callback fires, the method casts first and second to the types its target expects and forwards
 * them, with the callback's own argument, to a method elsewhere. Methods with several targets
 * choose one with a when on kind, and any unlisted kind falls to the else branch. Methods with a
 * single target ignore kind. The casts throw ClassCastException when an instance is driven through
 * a method whose branch expects types other than the stored values.
 */
package callbacks.adapters

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.remote.s_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Ad
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.model.Icon
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.AdParser
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.IconParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.yandex.div.data.StoredValue
import com.yandex.mobile.ads.impl.b6_2
import com.yandex.mobile.ads.impl.bz
import com.yandex.mobile.ads.impl.do0
import com.yandex.mobile.ads.impl.ld
import com.yandex.mobile.ads.impl.w5_2
import com.yandex.mobile.ads.impl.wr0

import io.bidmachine.AdRequest
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.grpc.G
import io.grpc.MethodDescriptor

import java.util.Date

import kotlin.jvm.functions.Function1

/** Routes a library callback to the handler selected by [kind], passing [first] and [second] along. */
class CallbackRouter(
    private val kind: Int,
    val first: Any?,
    val second: Any?
) : Continuation<Any?, Any?>, CheckedFunction<Any?, Any?>,
    ListenerSet.Event<Any>, OnUserEarnedRewardListener, NonNullConsumer<ParseResult<*>>,
    w5_2.a_2, wr0.a_2<Any>, LazyValue<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any>, Executable<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Builds a kind 2 router for an analytics listener event, storing eventTime as first and value
     * as second; the Long argument is not stored.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        value: Any?,
        unused: Long
    ) : this(2, eventTime, value)

    /**
     * The nullable casts let a null first or second reach the target, while a non-null value of
     * another type throws ClassCastException.
     */
    override fun invoke(listener: Any) = when (kind) {
        // Kind 2 calls z on the androidx AnalyticsListener passed in, with the stored event time
        // and the second value left uncast.
        2 -> (listener as AnalyticsListener).z(
            first as AnalyticsListener.EventTime?,
            second
        )
        11 -> bz.E(
            first as ld.a_2?,
            second as String?,
            listener as ld
        )
        // Kinds 14 and 15 and the else branch use the bidmachine copy of the media3 analytics
        // classes rather than androidx; each passes first as the event time and the listener last.
        14 -> DefaultAnalyticsCollector.f(
            first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
            second as DecoderCounters?,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        )
        15 -> DefaultAnalyticsCollector.D(
            first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
            second as PlaybackParameters?,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        )
        else -> DefaultAnalyticsCollector.H(
            first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
            second as AudioSink.AudioTrackConfig?,
            listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        )
    }

    /**
     * Ignores kind and passes both stored values to b6_2.d.
     */
    override fun a() = b6_2.d(
        first as b6_2?,
        second as do0?
    )

    /**
     * Chooses the VAST parser callback by kind: 5 ad, 6 creative, 7 icon, anything else linear.
     * Each receives the builder in first, the list in second and the parse result.
     */
    override fun accept(p1: ParseResult<*>) = when (kind) {
        5 -> AdParser.c(
            first as Ad.Builder?,
            second as List<*>?,
            p1
        )
        6 -> CreativeParser.e(
            first as Creative.Builder?,
            second as List<*>?,
            p1
        )
        7 -> IconParser.f(
            first as Icon.Builder?,
            second as List<*>?,
            p1
        )
        else -> LinearParser.a(
            first as Linear.Builder?,
            second as List<*>?,
            p1
        )
    }

    /**
     * Passes both stored functions and the input to CheckedFunctionUtils.a; any exception from it
     * propagates to the caller.
     */
    @Throws(Exception::class)
    override fun apply(p1: Any?): Any? {
        return CheckedFunctionUtils.a(first as CheckedFunction<Any?, Any?>?, second as CheckedFunction<Any?, Any?>?, p1)
    }

    /**
     * Ignores kind; the argument is cast to FullScreenAdListener and passed with the stored ad and
     * privacy sheet parameters to FullScreenAd.n.
     */
    override fun execute(p1: Any?) {
        val listener = p1 as FullScreenAdListener?
        FullScreenAd.n(
            first as FullScreenAd?,
            second as PrivacySheetParams?,
            listener
        )
    }

    /**
     * Passes this router itself, not first or second, with the listener to
     * io.bidmachine.util.a_2.a and returns its Boolean.
     */
    override fun executeSafely(listener: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, listener)
    }

    /**
     * Kind 12 returns AdRequest.g over the stored request and lazy value. Any other kind returns
     * InternalAd.b over the stored ad and estimated price.
     */
    override fun get(): Any? = when (kind) {
        12 -> AdRequest.g(first as AdRequest?, second as LazyValue<Any?>?)
        else -> InternalAd.b(
            first as InternalAd?,
            second as Waterfall.Result.EstimatedPrice?
        )
    }

    /**
     * Kind 18 completes through the Firebase Analytics plugin with a function in second. Any other
     * kind goes to the Messaging plugin with a MethodChannel.Result in second.
     */
    override fun onComplete(task: Task<Any?>) = when (kind) {
        18 -> FlutterFirebaseAnalyticsPlugin.k(
            first as FlutterFirebaseAnalyticsPlugin?,
            second as Function1<Any?, Unit>?,
            task
        )
        else -> FlutterFirebaseMessagingPlugin.q(
            first as FlutterFirebaseMessagingPlugin?,
            second as MethodChannel.Result?,
            task
        )
    }

    /**
     * Looks up a stored value by name through the e field of first, with second as the lookup's
     * other argument. Unlike the interface methods, both casts here are non-null, so a null first
     * or second throws. When the lookup returns null, null is returned without calling b.
     */
    fun get(storedValueName: String): Any? {
        val value: StoredValue? = (first as com.yandex.div.core.expression.e).e.a(
            storedValueName,
            second as com.yandex.div.core.view2.errors.c_2
        )
        return value?.b()
    }

    /**
     * Ignores kind and forwards the stored adapter, the String in second and the reward item to
     * GoogleAdManagerMediationAdapter.a.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) = GoogleAdManagerMediationAdapter.a(
        first as GoogleAdManagerMediationAdapter?,
        second as String?,
        rewardItem
    )

    /**
     * For kinds other than 0, reading task.result throws if the task failed. Otherwise the result
     * is cast to G, and its G method gets the method descriptor in second and the c field of
     * first; the outcome is wrapped in an already completed task.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        // Kind 0 runs after a remote config fetch. The bare casts check first and second up front,
        // so a wrong type throws before any work, and the following lines use them as
        // ConfigFetchHandler and Date.
        0 -> {
            first as ConfigFetchHandler
            second as Date
            // On success the status and the fetch time are written in one edit while holding b.
            // The time comes from the Date's epoch milliseconds. Code that also locks b sees both
            // keys change together.
            if (task.isSuccessful) {
                val metadataClientLock: com.google.firebase.remoteconfig.internal.d_2 = first.h
                synchronized(metadataClientLock.b) {
                    metadataClientLock.a.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", second.time).apply()
                }
            } else {
                // An unsuccessful task with a throttling exception calls h() on the handler's h
                // field. Any other exception calls g(). An unsuccessful task with no exception
                // changes nothing.
                val exception = task.exception
                if (exception != null) {
                    if (exception is FirebaseRemoteConfigFetchThrottledException) {
                        first.h.h()
                    } else {
                        first.h.g()
                    }
                }
            }
            // The original task is returned unchanged in every case, so the next step in the chain
            // sees the fetch's own result or failure.
            task
        }
        else -> Tasks.forResult(
            (task.result as G).G(
                second as MethodDescriptor<Any?, Any?>?,
                (first as s_2).c
            )
        )
    }
}
