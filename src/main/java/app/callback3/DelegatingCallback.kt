/*
 * Adapts one target object to many callback interfaces: each override casts target to the type it
 * needs and forwards the call to a helper, and in apply, get, onMessage and onSuccess the kind
 * value picks which helper runs. A caller must pair the target with the kind and the interface it
 * will be called through, since any mismatch fails with a ClassCastException before the helper
 * runs. validateEvents treats target as an event engine: it looks up events older than a day-based
 * window, updates the stored and in-memory deletion counters, reports them, and then emits the
 * lookup result.
 */
package app.callback3

import android.app.Activity
import android.view.View

import androidx.arch.core.util.Function
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate

import com.applovin.impl.b7_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFf1nSDK
import com.appsflyer.internal.AFf1oSDK
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.base.e
import com.google.common.collect.ImmutableList
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor

import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.impl.EventEngine

import logging.Logger2

import io.bidmachine.Executable
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.nativead.view.NativeMediaView
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`
import io.flutter.plugins.firebase.auth.`GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.`GeneratedAndroidFirebaseCore$FirebaseAppHostApi$_CC`
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.googlesignin.`Messages$GoogleSignInApi$_CC`
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.util.ViewUtils

import dynamiclinks.PendingDynamicLinkData

import handlers.SuccessHandler

import rx.SingleEmitter

import stats.EventCounter

import kotlin.Pair

import org.json.JSONArray

/**
 * Both target and kind are fixed at construction; only apply, get, onMessage and onSuccess read
 * kind, and every other override ignores it.
 */
class DelegatingCallback(
    val target: Any,
    val kind: Int
) :
    OnSuccessListener<Any?>,
    ViewUtils.ViewVisitor,
    e,
    Predicate<Any?>,
    Function<Any?, Any?>,
    AFf1nSDK,
    ConnectionStatusWatcher.Callback,
    com.yandex.div.internal.widget.tabs.b_2.f,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    Consumer<Any?>,
    Executable<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * The cast fails if target is not a List.
     */
    override fun a(): List<*> = target as List<*>

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as ImmutableList.a_2<CuesWithTiming>).c(value as CuesWithTiming?)
    }

    override fun apply(input: Any?): Any? {
        // Any kind other than 2, 3, 6 or 7, including 0, falls through to AppLovinNativeAdImpl.x,
        // so input must be a JSONArray or null there.
        return when (kind) {
            // Kinds 2 and 3 pass the value through unchanged.
            2 -> input
            3 -> input
            7 -> com.applovin.impl.sdk.ad.b_2.d(target as com.applovin.impl.sdk.ad.b_2, input as v4_2?)
            6 -> b7_2.n1(target as b7_2, input as v4_2?)
            else -> AppLovinNativeAdImpl.x(target as AppLovinNativeAdImpl, input as JSONArray?)
        }
    }

    /**
     * Because target is used as a HashSet, a view that is already present is not added a second
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(value: Any?) {
        (target as HashSet<NativeMediaView?>).add(
            value as NativeMediaView?
        )
    }

    override fun get(): Any? {
        // Only kind 13 uses InternalGAMAd; every other kind expects target to be an InternalAd.
        when (kind) {
            13 -> return InternalGAMAd.c(target as InternalGAMAd)
            else -> return InternalAd.g(target as InternalAd)
        }
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.x(target as AnalyticsListener.EventTime, listener as AnalyticsListener?)
    }

    override fun onConnectionStateChanged() {
        NetworkStateMonitor.a(target as NetworkStateMonitor)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 18 to 27 each route to one host API, and any other kind is handled as a web chrome
        // client message, so target must be the API type that matches the kind.
        when (kind) {
            18 -> `GeneratedAndroidFirebaseAuth$FirebaseAuthUserHostApi$_CC`.d(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, message, reply
            )
            19 -> `GeneratedAndroidFirebaseAuth$MultiFactorTotpHostApi$_CC`.b(
                target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply
            )
            20 -> `GeneratedAndroidFirebaseCore$FirebaseAppHostApi$_CC`.b(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply
            )
            21 -> `Messages$GoogleSignInApi$_CC`.h(
                target as Messages.GoogleSignInApi, message, reply
            )
            22 -> io.flutter.plugins.pathprovider.a_2.c(
                target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply
            )
            23 -> io.flutter.plugins.sharedpreferences.b_2.g(
                target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply
            )
            24 -> SharedPreferencesAsyncApi.Companion.k(
                target as SharedPreferencesAsyncApi, message, reply
            )
            25 -> io.flutter.plugins.urllauncher.a_2.d(
                target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply
            )
            26 -> PigeonApiSslCertificate.Companion.a(
                target as PigeonApiSslCertificate, message, reply
            )
            27 -> PigeonApiSslErrorHandler.Companion.a(
                target as PigeonApiSslErrorHandler,
                message,
                reply
            )
            else -> PigeonApiWebChromeClient.Companion.a(
                target as PigeonApiWebChromeClient,
                message,
                reply
            )
        }
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1oSDK) {
        AFa1uSDK.f(target as AFa1uSDK, sdk)
    }

    override fun onSuccess(result: Any?) {
        // Only kind 0 expects a dynamic link plugin and casts result to link data; every other
        // kind hands result unchanged to a SuccessHandler.
        when (kind) {
            0 -> FlutterFirebaseDynamicLinksPlugin.g(target as FlutterFirebaseDynamicLinksPlugin, result as PendingDynamicLinkData?)
            else -> (target as SuccessHandler).invoke(result)
        }
    }

    override fun run(view: View): Boolean {
        return ViewUtils.b(target as Array<Class<*>>, view)
    }

    override fun test(value: Any?): Boolean {
        value as Activity?
        target as SplitPlaceholderRule
        // Always fails with a null dereference.
        throw NullPointerException()
    }

    fun validateEvents(emitter: SingleEmitter<Pair<Int?, Int?>?>) {
        val engine = target as EventEngine
        val currentTime = guru.core.analytics.utils.c_2.a.a()
        // The window is engine.d days back in milliseconds: with d = 7, 7 * 86,400,000 =
        // 604,800,000 ms is subtracted from the current time.
        val timeAgo: Long = currentTime - engine.d * 24 * 60 * 60 * 1000L
        Logger2.log("validateEvents $currentTime $timeAgo ${engine.d}")
        // The !! throws if the database instance is not set, and in that case nothing is emitted.
        val result: Pair<Int?, Int?> = GuruAnalyticsDatabase.o!!.q().d(timeAgo)
        // A null count throws here; with zero or fewer the counters are left as they are and only
        // the result is emitted.
        if (result.first!! > 0) {
            // The stored total is treated as 0 when absent, so a stored 10 plus 3 found now gives
            // 13.
            val count = (engine.b().b() ?: 0) + result.first!!
            val manager = engine.b()
            // Stores the new total of deleted events in the preferences.
            manager.h_3.b(manager, PreferencesManager.B[2], count)
            EventCounter.deleted = count
            // deleted holds the total across runs, while sessionDeleted grows only by what this
            // run found.
            EventCounter.sessionDeleted += result.first!!
            // allDeleteCount reads the preference again after the store, so it reports the new
            // total.
            EventHandler.a_2.a().b(
                AnalyticsCode.DELETE_EXPIRED, mapOf(
                    "expiredCount" to result.first,
                    "allDeleteCount" to engine.b().b(),
                )
            )
        }
        // The emitter receives the pair whether or not anything was found.
        emitter.onSuccess(result)
    }
}
