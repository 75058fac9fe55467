/*
 * One class implements many single-method callback interfaces from several libraries, and each
 * override casts the captured `first` and `second` values to the types its target needs. It then
 * forwards them, with the callback's own argument if there is one, to a static helper. Only
 * `accept`, `invoke` and `onComplete` read `kind` to choose between helpers; the other overrides
 * ignore it. The casts are not checked against `kind` ahead of time. A dispatcher built with
 * values that don't fit the interface it is called through fails with ClassCastException at call
 * time. The three constructor fields hold all of its state.
 */
package app.callback

import E0.l
import I2.r_2
import android.content.Intent
import android.os.Bundle
import app.errors.ErrorCodes
import app.logging.LogUtils
import com.abedalkareem.games_services.util.PluginError
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.firebase.auth.FirebaseUser
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder
import com.smaato.sdk.video.vast.parser.CompanionParser
import com.smaato.sdk.video.vast.parser.ParseResult
import guru.core.consent.gdpr.ConsentManager
import guru.core.consent.gdpr.ConsentRequest
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.x9
import io.appmetrica.analytics.impl.ze
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi

/**
 * Shared callback implementation; [kind] selects the target where one interface
 * serves several callbacks, and [first] and [second] are the captured values.
 */
class CallbackDispatcher2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : G0.a_2.a_3<Any?>,
    r_2<Any?>,
    OnFailureListener,
    ViewIndexingTrigger.OnShakeListener,
    PlatformServiceClient.CompletedListener,
    OnCompleteListener<Any?>,
    NonNullConsumer<Any>,
    ActivationBarrierCallback,
    ListenerSet.Event<AnalyticsListener>,
    ExtractorsFactory,
    BasicMessageChannel.Reply<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Kind 6 sends a VastResult to VastTreeBuilder with a HashSet and a consumer. Every other
     * kind, not just one specific value, treats the argument as a ParseResult and sends it to
     * CompanionParser with two lists.
     */
    override fun accept(o: Any) {
        when (kind) {
            6 -> {
                val result = o as VastResult
                VastTreeBuilder.a(first as HashSet<*>, second as NonNullConsumer<*>, result)
            }
            else -> {
                val result = o as ParseResult<*>
                CompanionParser.b(first as List<*>, second as List<*>, result)
            }
        }
    }

    /**
     * The bundle is passed through unchanged, even when null, and `kind` is not consulted.
     */
    override fun completed(bundle: Bundle?) {
        GetTokenLoginMethodHandler.a(first as GetTokenLoginMethodHandler, second as LoginClient.Request, bundle)
    }

    /**
     * Returns whatever extractor array DefaultMediaSourceFactory.a builds from the captured
     * factory and Format.
     */
    override fun createExtractors(): Array<Extractor> {
        return DefaultMediaSourceFactory.a(first as DefaultMediaSourceFactory, second as Format)
    }

    /**
     * Each map entry becomes one call to target.i.j, with the key as a String, the value as a
     * count and a fixed INVALID_PAYLOD reason. For example, {"x": 3} gives j(3L, INVALID_PAYLOD,
     * "x"). An empty map makes no calls, and the method returns null in every case.
     */
    override fun execute(): Any? {
        val target = first as l
        for (entry in (second as HashMap<*, *>).entries) {
            // Map values must be boxed Int; a Long value would fail this cast before the widening
            // to Long.
            val count = (entry.value as Int).toLong()
            val reason = LogEventDropped.Reason.INVALID_PAYLOD
            val key = entry.key as String
            target.i.j(count, reason, key)
        }
        return null
    }

    /**
     * Uses `second` as a String key for first's j.c and returns what that lookup gives.
     */
    override fun get(): Any? {
        return (first as com.google.firebase.firestore.local.a_2).j.c(second as String)
    }

    /**
     * `first` is the EventTime on every path. Kind 9 reports MediaLoadData, kind 10 an Exception,
     * and any other kind DecoderCounters, each through its own collector helper.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            9 -> DefaultAnalyticsCollector.Q(first as AnalyticsListener.EventTime, second as MediaLoadData, listener)
            10 -> DefaultAnalyticsCollector.h(first as AnalyticsListener.EventTime, second as Exception, listener)
            else -> DefaultAnalyticsCollector.n0(first as AnalyticsListener.EventTime, second as DecoderCounters, listener)
        }
    }

    /**
     * Kind 5 goes to the messaging helper with an Intent, and kind 13 to the auth helper with a
     * FirebaseUser. Every other kind goes to the Firestore transaction stream handler with its
     * event sink.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> com.google.firebase.messaging.h.b(first as com.google.firebase.messaging.h, second as Intent, task)
            13 -> FlutterFirebaseAuthUser.h(first as FirebaseUser, second as GeneratedAndroidFirebaseAuth.Result<*>, task)
            else -> TransactionStreamHandler.d(first as TransactionStreamHandler, second as EventChannel.EventSink, task)
        }
    }

    /**
     * The callback has no argument, so only the two captured values are forwarded.
     */
    override fun onConsentInfoUpdateSuccess() {
        ConsentManager.a(first as ConsentManager, second as ConsentRequest)
    }

    /**
     * Ignores `kind` and `first`; `second` must be the MethodChannel.Result that receives the
     * error.
     */
    override fun onFailure(it: Exception) {
        LogUtils.log("[DeleteGame] Open failed with error ", it.localizedMessage, "SaveGame")
        val code = ErrorCodes.codeOf(PluginError.FailedToDeleteSavedGame)
        val localizedMessage = it.localizedMessage
        // A null localized message becomes an empty string, so the channel error always gets a
        // non-null message; its details are null.
        val message = localizedMessage ?: ""
        (second as MethodChannel.Result).error(code, message, null)
    }

    override fun onShake() {
        CodelessManager.b(first as FetchedAppSettings, second as String)
    }

    /**
     * Forwards both captured values to ze.a once the activation barrier wait has finished.
     */
    override fun onWaitFinished() {
        ze.a(first as ze, second as x9)
    }

    /**
     * The cast to a function type cannot be checked at run time because of erasure. The reply
     * value `o` is passed on even when null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reply(o: Any?) {
        InAppPurchaseCallbackApi.b(first as Function1<Any?, Unit>, second as String, o)
    }
}
