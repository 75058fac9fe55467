/*
 * DispatchAdapter holds one target object and an integer tag, and it implements many callback
 * interfaces at once. Most interface methods cast the stored callback, and often the incoming
 * argument, to the type that method expects, then forward the call. Methods with several possible
 * targets compare the tag with CallbackType constants, and any unmatched tag falls to the else
 * branch. The caller must pair each callback with a tag that fits the interface the adapter is
 * used through, or the cast fails with ClassCastException when the callback fires. The two
 * constructor fields are the only state.
 */
package app.callbacks

import app.bundle.BundleReceiver
import app.common.ListenerSet
import app.common.Numbers
import app.dispatch3.SuccessHandler
import app.errors.ErrorCodes
import app.extractor.Seeker
import app.extractor.StreamMetadata
import app.functions.Transform
import app.media.PlayerEventListener
import app.relay.BundleRelay

import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat

import com.abedalkareem.games_services.Auth
import com.abedalkareem.games_services.n_2
import com.abedalkareem.games_services.util.PluginError
import com.applovin.impl.v4_2
import com.facebook.login.FBLoginSSOLauncher
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.c_2
import io.bidmachine.media3.extractor.mp4.Mp4Extractor
import io.bidmachine.media3.extractor.text.SubtitleParser
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.Executable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.inapppurchase.InAppPurchaseApi

import org.json.JSONException

/**
 * Универсальный адаптер для диспатчинга колбеков по типам обратных вызовов.
 * Преобразует специфические колбечные контракты в соответствующие вызовы методов.
 *
 * @property type Тип обратного вызова из CallbackType
 * @property callback Целевой объект для диспатчинга
 */
class DispatchAdapter(
    @JvmField val callback: Any?,
    @JvmField val type: Int
) : Transform,
    FunctionWithThrowable<Any?, Any?>,
    ListenerSet.Event<Any?>,
    Seeker.TimestampConverter,
    Consumer<Any?>,
    OnFailureListener,
    OnSuccessListener<Any?>,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?>,
    WebViewCompat.WebMessageListener,
    BundleReceiver,
    LazyValue<Any?>,
    ExtractorsFactory,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?> {

  /** Адаптер, передающий ошибку воспроизведения слушателю; первый аргумент не используется */
  constructor(
      eventTime: PlayerEventListener.EventTime?,
      error: PlaybackException
  ) : this(error, CallbackType.PlayerReportCallback)

  /**
   * The tag is ignored here, so any adapter passed as a BundleReceiver needs a BundleRelay
   * callback, and the bundle, null included, reaches that relay's receiver unchanged.
   */
  override fun onBundle(bundle: Bundle?) {
    (callback as BundleRelay).receiver.onBundle(bundle)
  }

  /** Основной диспатчинг вызовов [Function] для различных типов колбеков */
  override fun apply(input: Any?): Any? {
    // Any tag other than the three listed falls to the else branch, including
    // PlayerReportCallback. So the callback must be an e and the input a v4_2 unless the tag is 0,
    // 1 or 9.
    return when (type) {
      // The callback must be a one-argument Kotlin function, and its return value becomes the
      // result of apply as is.
      CallbackType.DecisionFunction -> {
        (callback as (Any?) -> Any?).invoke(input)
      }
      CallbackType.LocationManager -> {
        // With tag 1, the callback is passed to r_2.b as the receiver, along with the input, which
        // must be a LocationManager.
        r_2.b(callback as r_2, input as LocationManager)
      }
      CallbackType.AdPlayerData -> {
        com.applovin.impl.sdk.ad.b_2.v(callback as com.applovin.impl.sdk.ad.b_2, input as v4_2)
      }
      else -> {
        // The fallback casts the callback to e, not b_2, and calls b_2.z, unlike the AdPlayerData
        // branch above.
        com.applovin.impl.sdk.ad.b_2.z(callback as com.applovin.impl.sdk.ad.e, input as v4_2)
      }
    }
  }

  /**
   * Every accepted value is appended to the same builder, so the builder collects cues in arrival
   * order until its owner builds it.
   */
  override fun accept(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    (callback as ImmutableList.Builder<CuesWithTiming>).add(value as CuesWithTiming)
  }

  /**
   * The array comes from Mp4Extractor.a, built from the callback used as a subtitle parser
   * factory, and the tag plays no part.
   */
  override fun createExtractors(): Array<Extractor> = Mp4Extractor.a(callback as SubtitleParser.Factory)

  override fun execute(value: Any?) {
    io.bidmachine.rendering.internal.controller.b_2.q(
        callback as io.bidmachine.rendering.internal.controller.b_2,
        value as io.bidmachine.rendering.internal.controller.e
    )
  }

  /**
   * This passes the adapter itself and the value to a_2.a, rather than calling execute directly,
   * and returns whatever Boolean that gives.
   */
  override fun executeSafely(value: Any?): Boolean = io.bidmachine.util.a_2.a(this, value)

  /**
   * The adapter passes itself as the factory, so whatever c_2.b returns is built around this same
   * callback.
   */
  override fun experimentalSetTextTrackTranscodingEnabled(
      experimentalParseSubtitlesDuringExtraction: Boolean
  ): ExtractorsFactory = c_2.b(this, experimentalParseSubtitlesDuringExtraction)

  /**
   * Tag 16 reads from a Rendering.CacheType. Any other tag treats the callback as a View.
   */
  override fun get(): Any? =
      when (type) {
        CallbackType.CacheTypeImpl ->
            AdaptiveRenderingParamsKt.e(callback as Rendering.CacheType)
        else -> VisibilityTrackerImpl.h(callback as View)
      }

  /** Диспетчеризация вызовов для разных типов обработчиков */
  override fun invoke(value: Any?) {
    // The secondary constructor sets tag 2, and there the roles are swapped: the stored callback
    // is the PlaybackException and the argument is the listener that receives it.
    when (type) {
      CallbackType.PlayerReportCallback -> {
        (value as PlayerEventListener).onPlayerError(callback as PlaybackException)
      }
      else -> {
        (value as Y_2.c_2).onPlaybackSuppressionReasonChanged((callback as W_2).m)
      }
    }
  }

  /** Диспетчеризация результатов активити */
  override fun onActivityResult(result: Any?) {
    // Tag 11 forwards to the Facebook launcher. Every other tag takes the VastActivity path below.
    when (type) {
      CallbackType.FacebookLoginResult -> {
        FBLoginSSOLauncher.a(callback as FBLoginSSOLauncher, result as ActivityResult)
      }
      else -> {
        val activityResult = result as ActivityResult
        MolocoLogger.info("VastActivity", "Activity result received: resultCode=" + activityResult.resultCode)
        MolocoLogger.info("VastActivity", "Activity result received: resultData=" + activityResult.data)

        // Both log lines run before this check, so a null d still leaves the result logged, then
        // throws before storeInstaller.a is reached.
        val storeInstaller = (callback as VastActivity).d
            ?: throw UninitializedPropertyAccessException(
                "lateinit property storeInstallerImpl has not been initialized"
            )
        storeInstaller.a()
      }
    }
  }

  /**
   * Tag 21 completes a typed Result from the task. Any other tag needs a VoidResult.
   */
  override fun onComplete(task: Task<Any?>) {
    when (type) {
      CallbackType.AuthResultComplete -> {
        @Suppress("UNCHECKED_CAST")
        FlutterFirebaseAuthPlugin.a(callback as GeneratedAndroidFirebaseAuth.Result<Any?>, task)
      }
      else -> FlutterFirebaseAuthUser.m(callback as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }
  }

  /**
   * The tag is ignored. A null exception message is sent as an empty string, so the Auth callback
   * always gets a non-null text with the fixed FailedToAuthenticate code.
   */
  override fun onFailure(e: Exception) {
    (callback as Auth).a(
        ErrorCodes.codeOf(PluginError.FailedToAuthenticate),
        e.message.orEmpty()
    )
  }

  /** Диспетчеризация сообщений платформенных каналов */
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // Six tags each route the message and reply to a generated host API handler, and any other tag
    // goes to the path-provider handler. For example, tag 26 calls GoogleSignInApi.b.
    when (type) {
      CallbackType.AnalyticsUserPropertiesApi -> {
        FirebaseAnalyticsHostApi.Companion.a(callback as FirebaseAnalyticsHostApi, message, reply)
      }
      CallbackType.AuthUserApi -> {
        GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.h(
            callback as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
        )
      }
      CallbackType.AuthMultiFactorApi -> {
        GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.b(
            callback as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
        )
      }
      CallbackType.FirebaseAppApi -> {
        GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.d(
            callback as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply
        )
      }
      CallbackType.SignInOptionsApi -> {
        Messages.GoogleSignInApi.b(callback as Messages.GoogleSignInApi, message, reply)
      }
      CallbackType.InAppPurchaseApi -> {
        InAppPurchaseApi.Companion.e(callback as InAppPurchaseApi, message, reply)
      }
      else -> {
        io.flutter.plugins.pathprovider.a_2.h(
            callback as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply
        )
      }
    }
  }

  /**
   * All five arguments are forwarded unchanged to the Unity bridge, which may throw the declared
   * JSONException.
   */
  @Throws(JSONException::class)
  override fun onPostMessage(
      view: WebView,
      message: WebMessageCompat,
      sourceOrigin: Uri,
      isMainFrame: Boolean,
      replyProxy: JavaScriptReplyProxy
  ) = (callback as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)

  /**
   * Tag 6 needs a SuccessHandler, tag 7 an n_2, and any other tag the games_services r_2. Each
   * receives the raw task result.
   */
  override fun onSuccess(result: Any?) {
    when (type) {
      CallbackType.SuccessCallback -> {
        (callback as SuccessHandler).invoke(result)
      }
      CallbackType.SessionsCallback -> {
        (callback as n_2).invoke(result)
      }
      else -> {
        (callback as com.abedalkareem.games_services.r_2).invoke(result)
      }
    }
  }

  /**
   * As with the transcoding setter, the adapter hands itself to c_2 together with the new parser
   * factory.
   */
  override fun setSubtitleParserFactory(
      subtitleParserFactory: SubtitleParser.Factory
  ): ExtractorsFactory = c_2.c(this, subtitleParserFactory)

  /** Переводит время в микросекундах в номер сэмпла в пределах [0, totalSamples - 1] */
  override fun timeUsToTargetTime(timeUs: Long): Long {
    // The callback must be StreamMetadata, whatever the tag.
    val metadata = callback as StreamMetadata
    // The multiplication comes before the division by one million, so fractional seconds keep
    // their samples. At 2,500,000 µs and 44,100 Hz, the order used gives 110,250, while dividing
    // first would give 2 × 44,100 = 88,200. The value is then passed to Numbers.clamp with bounds
    // 0 and totalSamples − 1.
    return Numbers.clamp(
        timeUs * metadata.sampleRate / 1000000L,
        0L,
        metadata.totalSamples - 1L
    )
  }

  /**
   * This overload also passes the adapter itself, with the URI and response headers, to c_2.a.
   */
  override fun createExtractors(uri: Uri, headers: MutableMap<String, MutableList<String>>): Array<Extractor> =
      c_2.a(this, uri, headers)
}

/**
 * Типы обратных вызовов для корректной диспетчеризации
 * Используются для идентификации типа колбека в DispatchAdapter
 */
private object CallbackType {
  /**
   * Tags are compared only by equality, so their order and gaps do not matter. A new constant must
   * not reuse a value, or two targets would become indistinguishable in every when that tests
   * either of them.
   */
  const val DecisionFunction = 0
  const val LocationManager = 1
  const val AdPlayerData = 9
  /**
   * The secondary constructor sets this tag. In apply it falls to the else branch, because apply
   * does not list it.
   */
  const val PlayerReportCallback = 2
  const val CacheTypeImpl = 16
  const val FacebookLoginResult = 11
  const val AuthResultComplete = 21
  const val AnalyticsUserPropertiesApi = 20
  const val AuthUserApi = 23
  const val AuthMultiFactorApi = 24
  const val FirebaseAppApi = 25
  const val SignInOptionsApi = 26
  const val InAppPurchaseApi = 27
  const val SuccessCallback = 6
  const val SessionsCallback = 7
}
