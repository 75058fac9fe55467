/*
 * Routes callbacks from many unrelated listener, callback and factory interfaces to one stored
 * target, so a single class can stand in for each of them. Every callback casts `target` to the
 * type it needs and forwards to a static helper or to a member of the target. Where one interface
 * serves several uses, the `kind` code picks the branch. Both values are fixed at construction and
 * must match: a target of the wrong type fails with ClassCastException at the first callback. The
 * two secondary constructors fix the kind for one load event and one analytics event.
 */
package app.handler

import app.ads.NativeAdHolder
import app.config.BundleHolder
import app.deferred.Deferred
import app.deferred.Provider
import app.dispatch3.FailureCallback
import app.events.Listeners
import app.load.LoadData
import app.load.LoadInfo
import app.messages.MessageErrors
import app.remoteconfig.RemoteConfigInterop
import app.remoteconfig.RolloutsSubscriber
import app.source.SourceListener
import app.store.Store
import app.sync.SyncGuard

import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.exoplayer2.M_2
import com.google.android.exoplayer2.Y_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.T5_2
import io.bidmachine.NetworkAdUnit
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.mp4.Track
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin

import java.io.IOException
import java.util.concurrent.BlockingQueue

/**
 * `target` is the object every callback acts on and `kind` chooses among branches; both are
 * immutable, so one instance always behaves the same way, and methods that do not branch ignore
 * `kind`.
 */
class DispatchHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : BasicMessageChannel.MessageHandler<Any?>, SyncGuard.Block, Listeners.Event, OnFailureListener, DoubleFunction,
    ListenerSet.Event<Any?>, OnSuccessListener<Any?>, Function<Any?, Any?>, DaemonRequest.Callback,
    Continuation<Any?, Any?>, ActivityResultCallback<Any?>, NonNullConsumer<Any?>, OnApplyWindowInsetsListener,
    DivPagerView.b_2, Deferred.Handler, ActivationBarrierCallback, LazyValue<Any?>, CacheWriter.ProgressListener,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, com.google.common.base.e, Executable<Any?>,
    OnCompleteListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kind 0 answers a key lookup itself; every other kind hands the raw message and reply to
        // the analytics host API helper.
        when (kind) {
            0 -> {
                // Replies with the string stored under the requested key, or with the wrapped error.
                val api = target as MetaDataApi
                // The message must be a list whose first element is the key string; these casts
                // sit outside the try, so a bad message throws here instead of producing a wrapped
                // error reply.
                val args = message as List<Any?>
                val key = args[0] as String
                val wrapped: List<Any?> = try {
                    // The holder cast and bundle read are inside the try, so a failure there
                    // becomes a wrapped error reply.
                    val bundle = (api.ref.value as BundleHolder).bundle
                    // A successful reply is always a one-element list; a null bundle or an absent
                    // key, e.g. key "x" not stored, gives [null].
                    listOf(if (bundle != null && bundle.containsKey(key)) bundle.getString(key) else null)
                } catch (e: Throwable) {
                    MessageErrors.wrap(e)
                }
                // Exactly one reply is sent per message, for success and for error alike.
                reply.reply(wrapped)
            }
            else -> FirebaseAnalyticsHostApi.Companion.g(target as FirebaseAnalyticsHostApi, message, reply)
        }
    }

    /**
     * Passes the total length and both byte counts to the downloader helper unchanged.
     */
    override fun onProgress(length: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, length, bytesCached, newBytesCached)
    }

    override fun get(): Any? {
        // Kind 21 builds from a network ad unit and kind 22 from a GAM ad; any other kind treats
        // the target as InternalAd.
        return when (kind) {
            21 -> {
                return GAMLoader.a(target as NetworkAdUnit)
            }
            22 -> {
                val target = target as InternalGAMAd
                return InternalGAMAd.g(target)
            }
            else -> {
                val target = target as InternalAd
                return InternalAd.c(target)
            }
        }
    }

    override fun execute(): Any? {
        // Each call reads the store again; nothing is cached in this handler.
        return (target as Store).read()
    }

    override fun onSuccess(result: Any?) {
        // Passes the success value unchanged to one of two games services callbacks: kind 6
        // selects the first, any other kind the second.
        when (kind) {
            6 -> (target as com.abedalkareem.games_services.a_2).invoke(result)
            else -> (target as com.abedalkareem.games_services.f).invoke(result)
        }
    }

    override fun onFailure(e: Exception) {
        // With the default branch, a failure of the observed task fails the held completion
        // source's task, so the error reaches anyone waiting on that task.
        when (kind) {
            3 -> FlutterFirebaseDynamicLinksPlugin.f(target as FlutterFirebaseDynamicLinksPlugin, e)
            8 -> (target as FailureCallback).invoke(e)
            else -> (target as TaskCompletionSource<*>).setException(e)
        }
    }

    override fun onActivityResult(result: Any?) {
        // The result must be an ActivityResult or this cast throws; afterwards the store installer
        // of the held activity is called with no arguments.
        val activityResult = result as ActivityResult
        val installer = (target as MraidActivity).storeInstallerImpl
        val resultCode = activityResult.resultCode
        installer.a()
    }

    override fun onComplete(task: Task<Any?>) {
        // Forwards the finished task together with the held void result to the multi-factor
        // helper.
        FlutterFirebaseMultiFactor.d(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    override fun onCompleted(response: GraphResponse) {
        ContextChooseDialog.a(
            target as ContextChooseDialog,
            response
        )
    }

    override fun a() {
        // Reads b into a local so that the null check and the call use the same value; nothing
        // happens while it is null.
        val target = target as DivPagerIndicatorView
        val page = target.b
        if (page != null) target.a(page)
    }

    override fun invoke(d: Double): Double {
        val target = target as Rgb
        // Applies the colour space's k function, then clamps into the range e to f_3; with bounds
        // 0.0 and 1.0, an output of 1.2 becomes 1.0 and -0.1 becomes 0.0. coerceIn throws
        // IllegalArgumentException if e exceeds f_3.
        return target.k.invoke(d).coerceIn(
            target.e,
            target.f_3
        )
    }

    override fun then(task: Task<Any?>): Any? {
        // The incoming task is not read; the continuation's result is the Task returned by the
        // target's call(), and any other return type fails the cast.
        return (target as n_2).call() as Task<*>
    }

    override fun apply(input: Any?): Any? {
        // Kind 9 resolves a native ad with the given rendering type; any other kind lets the MP4
        // extractor modify the given track.
        return when (kind) {
            9 -> {
                val target = target as NativeAdHolder
                val renderingType = input as v4_2
                AppLovinNativeAdImpl.v(target, renderingType)
            }
            else -> (target as FragmentedMp4Extractor).modifyTrack(input as Track)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returns the insets the web view container helper produces for the view.
        return AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        (target as BlockingQueue<VastResult>).add(result as VastResult)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        support: IntArray
    ): List<Nothing> {
        // The parameters helper builds the track infos; the unchecked cast checks only that the
        // result is a List, not its elements.
        return DefaultTrackSelector.b(
            target as DefaultTrackSelector.Parameters,
            rendererIndex,
            group,
            support
        ) as List<Nothing>
    }

    override fun handle(provider: Provider) {
        (provider.get() as RemoteConfigInterop).registerRolloutsSubscriber(target as RolloutsSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun execute(resultData: Any?) {
        // Both casts must succeed before the rendering controller helper receives the result data.
        io.bidmachine.rendering.internal.controller.b_2.p(
            target as io.bidmachine.rendering.internal.controller.b_2,
            resultData as io.bidmachine.rendering.internal.controller.e
        )
    }

    override fun onWaitFinished() {
        // Forwards the end of the activation wait to the held object.
        T5_2.a(target as T5_2)
    }

    override fun executeSafely(value: Any?): Boolean {
        // Passes this handler itself, not the target, along with the value; the helper's Boolean
        // is the result.
        return io.bidmachine.util.a_2.a(this, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        // The same target is delivered to each listener the set calls: kind 2 sends load data,
        // kind 5 an event time, kind 11 media metadata, and any other kind a cue list.
        when (kind) {
            2 -> (listener as SourceListener).onLoadData(target as LoadData)
            5 ->
                (listener as AnalyticsListener).P(target as AnalyticsListener.EventTime)
            11 -> {
                (listener as Y_2.c_2).onMediaMetadataChanged(target as M_2)
            }
            else -> {
                (listener as Y_2.c_2).onCues(target as List<Nothing>)
            }
        }
    }

    /**
     * Stores the event time as target with kind 5, the code that invoke(listener) sends to the
     * analytics branch.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, counters: DecoderCounters?) : this(
        eventTime,
        5
    )

    /**
     * Stores loadData as target with kind 2, so invoke(listener) later calls onLoadData on each
     * source listener.
     */
    constructor(
        dispatcher: SourceListener.Dispatcher?,
        loadInfo: LoadInfo?,
        loadData: LoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) : this(
        loadData,
        2
    )
}
