/*
 * Adapts one untyped target object to many callback interfaces: each interface method casts target
 * to the type it needs and forwards the call to it or to a static helper. The methods that several
 * interfaces share (invoke, get, execute, onSuccess, onMessage) branch on kind to pick the target
 * type and helper, while every other method ignores kind. A caller must pair each target with the
 * kind and interface that will actually be invoked, because a mismatch is detected only at the
 * cast, as a ClassCastException, never at construction. No state is held besides the two
 * constructor fields.
 */
package app.dispatch

import app.dispatch3.FailureHandler
import component.DeferredComponent
import deferred.DeferredValue
import deferred.ValueProvider
import events.EventDispatcher

import android.net.Uri
import android.os.Handler
import android.view.View

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ryanheise.just_audio.AudioPlayer
import com.yandex.div.internal.widget.tabs.TabView

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.media3.extractor.ts.TsExtractor
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactoResolverHostApi$_CC`
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener

import java.io.File
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

// The kind passed at construction selects which of the implemented callbacks this instance serves.
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : DeferredValue.Handler<Any>,
    TabView.b_2,
    OnSuccessListener<Any>,
    OnFailureListener,
    LoginClient.OnCompletedListener,
    EventDispatcher.Callback<Any, Any>,
    Continuation<Any, Any>,
    OnCompleteListener<Any>,
    RenderersFactory,
    com.yandex.div.internal.widget.tabs.b_2.f,
    FileDownloadTask.Callback,
    LazyValue<Any>,
    Executable<Any>,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    ExtractorsFactory,
    io.bidmachine.Executable<Any>,
    BasicMessageChannel.MessageHandler<Any> {

    /**
     * Returns the target object itself, not a copy, so callers share and can mutate the same list;
     * the cast checks only that target is an ArrayList, never its element type.
     */
    override fun a(): List<Any> {
        val arrayList = this.target as ArrayList<Any>
        return arrayList
    }

    /**
     * Builds the standard renderer set from the player's b_4 value and the supplied listeners,
     * then appends one extra renderer taken from the player.
     */
    override fun createRenderers(
        handler: Handler,
        videoListener: VideoRendererEventListener,
        audioListener: AudioRendererEventListener,
        textOutput: TextOutput,
        metadataOutput: MetadataOutput,
    ): Array<Renderer> {
        val player = this.target as AudioPlayer
        val renderers = DefaultRenderersFactory(player.b_4).createRenderers(
            handler,
            videoListener,
            audioListener,
            textOutput,
            metadataOutput,
        )
        // copyOf pads the array with one null slot at the end, which the next line fills; for
        // example, 5 default renderers become an array of 6 with the player's renderer at index 5.
        val copy = Arrays.copyOf(renderers, renderers.size + 1)
        copy[renderers.size] = player.c_2()
        return copy
    }

    /**
     * Stores the provided component in the holder while holding the holder's monitor, so code
     * synchronizing on the same holder sees both the new value and the completed onAvailable call.
     */
    override fun handle(provider: ValueProvider<Any>) {
        val holder = this.target as DeferredHolder
        synchronized(holder) {
            val component = provider.get() as DeferredComponent?
            holder.value = component
            // A null result from the provider still overwrites holder.value with null, but
            // onAvailable is skipped.
            if (component != null) {
                component.onAvailable()
            }
        }
    }

    /**
     * Kind 6 passes field f of the W_2 target to onPlayerError, and kind 16 passes the metadata
     * target to g0; every other kind is handled as an analytics event time paired with an
     * AnalyticsListener.
     */
    override fun invoke(listener: Any) {
        when (this.kind) {
            6 -> {
                (listener as Y_2.c_2).onPlayerError((this.target as W_2).f)
            }
            16 -> {
                SimpleBasePlayer.g0(this.target as MediaMetadata, listener as Player.Listener)
            }
            else -> {
                DefaultAnalyticsCollector.O(this.target as AnalyticsListener.EventTime, listener as AnalyticsListener)
            }
        }
    }

    /**
     * Delegates to the static helper c with this instance as the factory, so the result depends on
     * that helper, not on kind.
     */
    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c_2.c(this, factory)
    }

    /**
     * Passes each value received to the static SubtitleExtractor.a together with the extractor
     * target, and throws ClassCastException if the value is not a CuesWithTiming.
     */
    override fun accept(p0: Any) {
        val extractor = this.target as SubtitleExtractor
        val cuesWithTiming = p0 as CuesWithTiming
        SubtitleExtractor.a(extractor, cuesWithTiming)
    }

    /**
     * Kind 13 computes a result from a rendering orientation; any other kind treats target as an
     * InternalGAMAd and returns what the static e gives for it.
     */
    override fun get(): Any? {
        return when (this.kind) {
            13 -> {
                AdaptiveRenderingParamsKt.h(this.target as Rendering.Orientation)
            }
            else -> {
                InternalGAMAd.e(this.target as InternalGAMAd)
            }
        }
    }

    /**
     * Kind 15 forwards the argument as a String to the ad view's static e; any other kind adds it
     * to the target set, where HashSet ignores duplicates, so adding the same view twice leaves
     * one entry.
     */
    override fun execute(p0: Any?) {
        when (this.kind) {
            15 -> {
                MraidAdView.e(this.target as MraidAdView, p0 as String)
            }
            else -> {
                val hashSet = this.target as HashSet<View>
                hashSet.add(p0 as View)
            }
        }
    }

    /**
     * Delegates to the static helper a in a_2 with this instance and the argument.
     */
    override fun executeSafely(p0: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, p0)
    }

    /**
     * Delegates to the static helper b with this instance and the flag.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return io.bidmachine.media3.extractor.c_2.b(this, enabled)
    }

    /**
     * Hands the login result to the fragment target through the static LoginFragment.d.
     */
    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.d(this.target as LoginFragment, result)
    }

    /**
     * Kinds 2 and 3 pass the result unchanged to the a_2 target; every other kind expects a Map
     * result and uses it to complete the TaskCompletionSource target.
     */
    override fun onSuccess(tResult: Any?) {
        if (this.kind == 2 || this.kind == 3) {
            (this.target as com.abedalkareem.games_services.a_2).invoke(tResult)
        } else {
            val firebaseauthSigninFailure = tResult as Map<*, *>
            val taskCompletionSource = this.target as TaskCompletionSource<Map<*, *>>
            // TaskCompletionSource.setResult throws IllegalStateException if the source is already
            // complete, so this branch can succeed only once per source.
            taskCompletionSource.setResult(firebaseauthSigninFailure)
        }
    }

    /**
     * Counts down the latch each time a task finishes, whatever its outcome, and returns null as
     * the continuation's result, so a waiting thread is released even when the task failed.
     */
    override fun then(task: Task<Any>): Any? {
        val countDownLatch = this.target as CountDownLatch
        countDownLatch.countDown()
        return null
    }

    /**
     * Forwards the exception unchanged to the FailureHandler target.
     */
    override fun onFailure(exception: Exception) {
        (this.target as FailureHandler).invoke(exception)
    }

    /**
     * Kinds 21 to 28 each pick a host API type and its static handler, and any other kind falls
     * through to the download listener handler; this method passes message and reply on unchanged
     * and never calls reply itself.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (this.kind) {
            21 -> {
                FirebaseAnalyticsHostApi.Companion.e(this.target as FirebaseAnalyticsHostApi, message, reply)
            }
            22 -> {
                `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.o(
                    this.target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                    message,
                    reply,
                )
            }
            23 -> {
                `GeneratedAndroidFirebaseAuth$MultiFactoResolverHostApi$_CC`.b(
                    this.target as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi,
                    message,
                    reply,
                )
            }
            24 -> {
                `Messages$GoogleSignInApi$_CC`.g(this.target as Messages.GoogleSignInApi, message, reply)
            }
            25 -> {
                io.flutter.plugins.pathprovider.a_2.b(
                    this.target as io.flutter.plugins.pathprovider.Messages.PathProviderApi,
                    message,
                    reply,
                )
            }
            26 -> {
                io.flutter.plugins.sharedpreferences.b_2.f(
                    this.target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi,
                    message,
                    reply,
                )
            }
            27 -> {
                io.flutter.plugins.urllauncher.a_2.c(
                    this.target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi,
                    message,
                    reply,
                )
            }
            28 -> {
                PigeonApiClientCertRequest.Companion.b(this.target as PigeonApiClientCertRequest, message, reply)
            }
            else -> {
                val companion = PigeonApiDownloadListener.Companion
                companion.a(this.target as PigeonApiDownloadListener, message, reply)
            }
        }
    }

    /**
     * Passes the finished file together with the handler list target to the static
     * ModelManager.TaskHandler.Companion.b.
     */
    override fun onComplete(file: File) {
        val taskList = this.target as List<ModelManager.TaskHandler>
        ModelManager.TaskHandler.Companion.b(taskList, file)
    }

    /**
     * cancel(false) prevents a scheduled run that has not started yet, but lets a run that is
     * already executing finish, because false forbids interrupting it.
     */
    override fun onComplete(task: Task<Any>) {
        val scheduledFuture = this.target as ScheduledFuture<*>
        scheduledFuture.cancel(false)
    }

    /**
     * Uses target as the subtitle parser factory for TsExtractor.b; createExtractors(uri, headers)
     * below reaches its result through a static helper instead.
     */
    override fun createExtractors(): Array<Extractor> {
        return TsExtractor.b(this.target as SubtitleParser.Factory)
    }

    /**
     * Delegates to the static helper a with this instance, the URI and the response headers.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return io.bidmachine.media3.extractor.c_2.a(this, uri, responseHeaders)
    }
}
