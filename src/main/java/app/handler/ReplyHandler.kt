/*
 * Acts as a shared adapter: one class implements many message, listener, factory and callback
 * interfaces, and each callback casts the stored target to the type it needs and forwards to it or
 * to a static helper. Where an interface has several uses, the integer kind chooses the branch,
 * and a kind not matched by any case falls to that method's default branch rather than failing.
 * The extractor factory methods pass this handler itself to helpers, so those helpers see the same
 * target and kind. Target and kind never change after construction.
 */
package app.handler

import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.QualifiedKey
import app.config.BundleHolder
import app.events.Listeners
import app.func.BinaryFunction
import app.messages.MessageErrors
import app.tracks.SelectionParameters

import android.net.Uri
import android.util.Pair

import androidx.arch.core.util.Function
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate

import com.applovin.impl.v4_2
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.smaato.sdk.core.network.Request
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager

import java.io.OutputStream

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * A handler built for one interface needs a target of that interface's expected type; any other
 * type throws ClassCastException at the first callback, not at construction.
 */
class ReplyHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : BasicMessageChannel.MessageHandler<Any?>, EventListener.Factory, ListenerSet.Event<Any?>,
    AudioCapabilitiesReceiver.Listener, Predicate<Any?>, Function<Any?, Any?>, DaemonRequest.Callback,
    ImageRequest.Callback, Listeners.Event, ComponentFactory, Request.Body,
    com.yandex.div.internal.widget.tabs.b_2.f, BinaryFunction, LazyValue<Any?>,
    BinarySearchSeeker.SeekTimestampConverter, ExtractorsFactory, OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kind 0 answers an int lookup itself; kinds 21 to 28 hand the message to generated host
        // APIs, and any other kind goes to the asset manager API.
        when (kind) {
            0 -> {
                // Replies with the int stored under the requested key as a long, or with the wrapped error.
                val api = target as MetaDataApi
                // The argument list and the key are cast outside the try, so a malformed message
                // throws instead of receiving a wrapped error reply.
                val args = message as List<Any?>
                val key = args[0] as String
                val wrapped: List<Any?> = try {
                    val bundle = (api.ref.value as BundleHolder).bundle
                    // The int is widened to Long, e.g. a stored 7 replies [7]; a null bundle or an
                    // absent key replies [null] rather than 0, so a missing key is not reported as
                    // zero.
                    listOf(if (bundle != null && bundle.containsKey(key)) bundle.getInt(key).toLong() else null)
                } catch (e: Throwable) {
                    // Any failure inside the try, including a wrong holder type, becomes a wrapped
                    // error reply.
                    MessageErrors.wrap(e)
                }
                reply.reply(wrapped)
            }
            // Kinds 21, 22, 23 and 25 to 28 each pass the raw message and reply to one generated
            // helper, which decodes the arguments and replies; kind 24 has no case and reaches the
            // default branch.
            21 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.g(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                message,
                reply
            )
            22 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi.b(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi,
                message,
                reply
            )
            23 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.b(
                target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi,
                message,
                reply
            )
            25 -> io.flutter.plugins.pathprovider.a_2.f(
                target as Messages.PathProviderApi,
                message,
                reply
            )
            26 -> io.flutter.plugins.sharedpreferences.b_2.j(
                target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi,
                message,
                reply
            )
            27 -> SharedPreferencesAsyncApi.Companion.l(
                target as SharedPreferencesAsyncApi,
                message,
                reply
            )
            28 -> PigeonApiCookieManager.Companion.d(
                target as PigeonApiCookieManager,
                message,
                reply
            )
            else -> PigeonApiFlutterAssetManager.Companion.b(
                target as PigeonApiFlutterAssetManager,
                message,
                reply
            )
        }
    }

    override fun invoke(listener: Any?) {
        // Kind 2 sends an analytics event time, kind 8 the target's l and e values as player
        // state, kind 9 selection parameters; any other kind sends media metadata reached through
        // the target.
        when (kind) {
            2 -> {
                val analyticsListener = listener as AnalyticsListener
                val eventTime = target as AnalyticsListener.EventTime
                analyticsListener.A(eventTime)
            }
            8 -> {
                val target = target as W_2
                val param = listener as Y_2.c_2
                param.onPlayerStateChanged(target.l, target.e)
            }
            9 ->
                (listener as Y_2.c_2).onTrackSelectionParametersChanged(target as SelectionParameters)
            else -> {
                (listener as Y_2.c_2).onMediaMetadataChanged((target as B_2.b_2).`this$0`.P)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 20 passes the task to the auth plugin with the held result; any other kind passes
        // it to the sign-in delegate.
        when (kind) {
            20 -> {
                val target = target as GeneratedAndroidFirebaseAuth.Result
                FlutterFirebaseAuthPlugin.q(target, task)
            }
            else -> GoogleSignInPlugin.Delegate.b(target as GoogleSignInPlugin.Delegate, task)
        }
    }

    override fun create(call: Call): EventListener {
        // Delegates to a helper with the held listener and the new call, returning whatever
        // listener it produces for that call.
        return Util.a(target as EventListener, call)
    }

    override fun a(): List<*> {
        // Returns the held list itself, not a copy, so later changes to that list are visible to
        // the caller.
        return target as ArrayList<*>
    }

    override fun writeTo(stream: OutputStream) {
        // The same held byte array is written each time the body is written to a stream.
        LoggingInterceptor.a(target as ByteArray, stream)
    }

    override fun get(): Any? {
        // Kind 16 derives its value from a layout anchor; any other kind asks the GAM loader using
        // the held ad.
        return when (kind) {
            16 -> return AdaptiveRenderingParamsKt.i((target as Rendering.Phase.ViewComponent.Layout.Constraint.Anchor))
            else -> GAMLoader.c(target as InternalGAMAd)
        }
    }

    override fun apply(input: Any?): Any? {
        // The input must be the rendering type the ad helper expects; the helper's result is
        // returned unchanged.
        return com.applovin.impl.sdk.ad.b_2.x(
            target as com.applovin.impl.sdk.ad.b_2,
            input as v4_2
        )
    }

    override fun test(value: Any?): Boolean {
        val pair = value as Pair<*, *>
        val companion = EmbeddingAdapter.Companion
        val rule = target as SplitPairRule
        // Always fails; no result is produced for the rule.
        throw NullPointerException()
    }

    override fun createExtractors(): Array<io.bidmachine.media3.extractor.Extractor> {
        // The cast is to a nullable factory type, so a null target is passed to the MP4 helper as
        // is.
        return FragmentedMp4Extractor.a(target as io.bidmachine.media3.extractor.text.SubtitleParser.Factory?)
    }

    override fun createExtractors(
        uri: Uri,
        responseHeaders: MutableMap<String, MutableList<String>>
    ): Array<io.bidmachine.media3.extractor.Extractor> {
        // Hands this handler itself, not the target, to the helper together with the uri and
        // response headers.
        return io.bidmachine.media3.extractor.c_2.a(
            this as ExtractorsFactory,
            uri,
            responseHeaders
        )
    }

    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        // Returns the factory the helper gives back for this handler and the flag.
        return io.bidmachine.media3.extractor.c_2.b(this as ExtractorsFactory, enabled)
    }

    override fun setSubtitleParserFactory(factory: io.bidmachine.media3.extractor.text.SubtitleParser.Factory): ExtractorsFactory {
        // Returns the factory the helper gives back for this handler and the subtitle parser
        // factory.
        return io.bidmachine.media3.extractor.c_2.c(this as ExtractorsFactory, factory)
    }

    override fun create(container: ComponentContainer): Any? {
        // Builds the component from the held qualified key and the container.
        return RemoteConfigRegistrar.a(target as QualifiedKey, container)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The target time is the sample number that the FLAC stream metadata gives for timeUs.
        val target = target as FlacStreamMetadata
        return target.getSampleNumber(timeUs)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        // Only the Function2 type is checked at the cast; the argument and result types are not.
        return (target as Function2<Any?, Any?, Boolean>).invoke(first, second)
    }

    override fun onCompleted(response: ImageResponse) {
        // Passes the image response to the profile picture view helper with the held view.
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onCompleted(response: GraphResponse) {
        // Passes the graph response to the context dialog helper with the held dialog.
        ContextCreateDialog.a(target as ContextCreateDialog, response)
    }

    /**
     * Stores the event time as target with kind 2, the code that invoke(listener) sends to the
     * analytics branch.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, counters: DecoderCounters?) : this(
        eventTime,
        2
    )
}
