/*
 * Runs one of several deferred calls, chosen by an integer kind, when run() is called. It casts
 * target, first and second to the types that branch needs and passes them on. Most kinds forward
 * all three values to a single static method. A few hold their own logic, such as resolving a
 * named query into a Query for a TaskCompletionSource, or deleting log files in answer to a
 * Flutter method call. A value of the wrong type for its kind shows up as ClassCastException only
 * when run() executes, and any kind outside 0 to 15 goes to the final else branch.
 */
package app.tasks

import app.callback.CallbackDispatcher2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener

import app.guru.persistent.log.PersistentLog

import bundle.NamedQuery

import com.applovin.impl.a1_2
import com.applovin.impl.s3
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.I_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.p
import com.inmobi.media.D5_2
import com.unity3d.services.core.webview.WebView
import com.yandex.mobile.ads.impl.at
import com.yandex.mobile.ads.impl.c11
import com.yandex.mobile.ads.impl.h02

import decoding.ReuseEvaluation

import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import java.io.File

import kotlin.jvm.internal.Ref

import logs.LogNameFilter

import platform.PlatformInfo

import playback.FormatChangeTask

/**
 * Holds a kind plus up to three arguments. What each slot means depends on kind, so all four
 * values must be chosen together.
 */
class DispatchTask(@JvmField val target : Any?, @JvmField val kind : Int, @JvmField val first : Any?, @JvmField val second : Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ALPubMaticOpenWrapNative.a(target as ALPubMaticOpenWrapNative, first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
            1 -> {
                val task = target as FormatChangeTask
                // value unused
                PlatformInfo.sdkLevel
                // outer instance of the listener's inner class
                val player = task.listener.`this$0`
                // first and second are cast to I_2 and ReuseEvaluation and handed to l on the r
                // field of the outer player.
                player.r.l((first as I_2), (second as ReuseEvaluation))
            }
            2 -> {
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                val windowIndex = dispatcher.a
                // The window index and b come from the dispatcher, while the listener and the load
                // data arrive through first and second.
                val data = second as MediaLoadData
                (first as MediaSourceEventListener).p(windowIndex, dispatcher.b, data)
            }
            3 -> a1_2.c(target as a1_2, (first as b_2), second as CustomTabsSession)
            4 -> s3.g(target as s3, first as View, second as List<*>)
            // first is cast to a nullable Long, while second is passed on without any cast.
            5 -> n_2.a(target as n_2, (first as Long?), second)
            6 -> ImageViewUtils.g(target as k, (first as Bitmap), second as ImageView)
            7 -> InAppPurchaseBillingClientWrapperV2V4.b(target as InAppPurchaseBillingClientWrapperV2V4, first as InAppPurchaseUtils.IAPProductType, second as Runnable)
            8 -> NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, first as LoginClient.Request, second as Bundle)
            9 -> {
                val localStore = (target as p).g
                val queryName = first as String
                // The lookup goes through O with a CallbackDispatcher2 of kind 1 that carries the
                // store and the query name. Its result is cast to a nullable NamedQuery, so an
                // unknown name gives null rather than a cast failure.
                val namedQuery = localStore.a.O("Get named query", CallbackDispatcher2(1, localStore, queryName)) as NamedQuery?
                val source = second as TaskCompletionSource<Query?>
                if (namedQuery != null) {
                    val bundledQuery = namedQuery.bundledQuery
                    // value unused
                    Query.l_3
                    val queryTarget = bundledQuery.target
                    // The new Query gets eight constructor values: seven fields of the bundled
                    // target plus the limit type stored on the bundled query.
                    // TaskCompletionSource.setResult throws IllegalStateException if the source is
                    // already complete, so each source may be given to only one task.
                    source.setResult(
                        Query(
                            queryTarget.d,
                            queryTarget.e,
                            queryTarget.c,
                            queryTarget.b,
                            queryTarget.f,
                            bundledQuery.limitType,
                            queryTarget.g,
                            queryTarget.h
                        )
                    )
                } else {
                    // A missing named query still completes the source, with null, so anything
                    // waiting on it is not left pending.
                    source.setResult(null)
                }
            }
            10 -> WebView.b(target as WebView, first as String, second as ValueCallback<*>)
            11 -> c11.c(target as c11, first as Context, second as at)
            12 -> h02.b(target as h02, (first as RectF), second as ImageView)
            // The argument order differs from the other branches: first and second come before
            // target here.
            13 -> OfflineLicenseHelper.e(
                    first as com.google.common.util.concurrent.B_2,
                    second as DrmSession,
                    target as OfflineLicenseHelper
                )
            14 -> FlutterFirebaseMessagingPlugin.p(
                        target as FlutterFirebaseMessagingPlugin,
                        first as Map<String, Any?>,
                        second as TaskCompletionSource<Map<String, Any?>>
                    )
            15 -> {
                val log = target as PersistentLog
                // argument returns null when the call carries no log_name entry, and that case is
                // answered with an INVALID_ARGUMENTS error.
                val logName = (first as MethodCall).argument<String>("log_name")
                val result = second as MethodChannel.Result
                if (logName == null) {
                    result.error("INVALID_ARGUMENTS", "Invalid arguments", null)
                } else {
                    val path = log.logDir.value.path
                    // listFiles returns null when the directory does not exist or cannot be read,
                    // and then nothing is deleted. Otherwise only the files that LogNameFilter
                    // accepts for this name are removed, and the result of each delete is not
                    // checked.
                    val files = File(path).listFiles(LogNameFilter(logName))
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                    // The name is dropped from openLogs and success(true) is sent even when no
                    // file matched.
                    log.openLogs.remove(logName)
                    result.success(true)
                }
            }
            else -> D5_2.a(target as D5_2, first as String, second as String)
        }
    }
}
