/*
 * Holds a target object, an integer selector and two arguments, and when run casts them to the
 * types the selected branch expects and forwards them to a call. Most branches make one delegating
 * call with nothing before or after it. Branch 0 builds a blocking reactive chain that resolves a
 * link and routes the result into a task completion source. Branch 11 streams a bundle from a
 * reader into local storage and reports progress along the way. The four fields are fixed at
 * construction and read only in run(), so a value that doesn't match its branch fails only when
 * run() executes.
 */
package app.callbacks

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentTransitionImpl

import bundle.BundleLoader
import bundle.BundleMetadata
import bundle.BundleReader

import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.appsflyer.internal.AFd1ySDK
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.B_2
import com.google.firebase.firestore.E_2
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.google.firebase.firestore.core.p
import com.google.firebase.firestore.util.Logger
import com.inmobi.media.D5_2
import com.inmobi.media.i2_2
import com.inmobi.media.yd
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.yandex.mobile.ads.impl.fh2
import com.yandex.mobile.ads.impl.gc0
import com.yandex.mobile.ads.impl.kh2
import com.yandex.mobile.ads.impl.lx0
import com.yandex.mobile.ads.impl.nf2
import com.yandex.mobile.ads.impl.qy
import com.yandex.mobile.ads.impl.yf0
import com.yandex.mobile.ads.impl.zf0
import com.yandex.mobile.ads.impl.zs

import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.media3.exoplayer.drm.DrmSession
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.IntentUtilsKt
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin

import runnables.SwitchRunnable
import suppliers.SwitchSupplier

import java.io.IOException
import java.util.concurrent.Executor

/**
 * Runnable that dispatches to one of several deferred callbacks, selected by [type].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?
) : Runnable {

    /**
     * Fixes the selector at 8 and swaps the argument order, so the message lands in arg and the
     * error in extra, which is where branch 8 reads them.
     */
    constructor(sdk: AFd1ySDK?, error: Throwable?, message: String?) : this(sdk, 8, message, error)

    /**
     * The suppression is needed because several branches cast to generic types such as
     * TaskCompletionSource<Any?> and Map<String, Any>, which can't be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Nullable casts let a null field through to the callee, while non-null casts throw on
        // null; any selector outside 0..19, including negative values, goes to the else branch.
        when (type) {
            0 -> {
                // These casts are non-null, so a null target or arg throws here before any
                // reactive work starts.
                val single = (target as DynamicLinkClient).lazyResult.value.resolveDeepLink(arg as String)
                val mapper = ValueHelpers(0)
                // If the resolved Single fails, the mapper turns the throwable into a value, so
                // the chain emits a value in place of the error.
                val mapped = io.reactivex.internal.operators.single.SingleOnErrorReturn(single, mapper::apply, null)
                val completionSource = extra as TaskCompletionSource<Any?>
                val setter = LambdaAdapter(completionSource, 0)
                val consumer = DispatchAdapter(setter, 0)
                // Each emitted value passes through the adapters wrapped around the completion
                // source from extra.
                val source = io.reactivex.internal.operators.single.SingleMap(mapped, consumer::apply)
                val observer = io.reactivex.internal.observers.BlockingMultiObserver<Any?>()
                // blockingGet holds the thread running run() until the chain finishes, and its
                // return value is dropped, so the completion source is the only outcome.
                source.subscribe(observer)
                observer.blockingGet()
            }
            1 -> {
                val executable = extra as Executable<*>?
                IntentUtilsKt.a(target as Context?, arg as String?, executable)
            }
            2 -> {
                val completionSource = extra as TaskCompletionSource<Any?>?
                FlutterFirebaseDynamicLinksPlugin.a(
                    target as FlutterFirebaseDynamicLinksPlugin?, arg as Map<String, Any>?,
                    completionSource
                )
            }
            3 -> {
                val imageView = extra as ImageView?
                NativeAdRepository.s(target as NativeAdRepository?, arg as Uri?, imageView)
            }
            // All three casts are non-null, so a null target, key or value throws before accept is
            // called.
            4 -> (target as BiConsumer<String?, com.google.firebase.remoteconfig.internal.b_2?>)
                .accept(arg as String, extra as com.google.firebase.remoteconfig.internal.b_2)
            5 -> {
                // The cast only checks that the target is a non-null FragmentTransitionImpl; the
                // call below is static and never uses it.
                target as FragmentTransitionImpl
                val rect = extra as Rect
                val view = arg as View?
                FragmentTransitionImpl.g(view, rect)
            }
            6 -> {
                val state = extra as q4_2.a_2?
                d5_2.e(target as d5_2?, arg as r4_2?, state)
            }
            7 -> {
                val listener = extra as g4_2.b_2?
                g4_2.a(target as g4_2?, arg as Executor?, listener)
            }
            8 -> {
                val error = extra as Throwable?
                val message = arg as String?
                AFd1ySDK.a(target as AFd1ySDK?, error, message)
            }
            9 -> {
                val completion = extra as Runnable?
                InAppPurchaseBillingClientWrapperV5V7.c(
                    target as InAppPurchaseBillingClientWrapperV5V7?,
                    arg as InAppPurchaseUtils.IAPProductType?, completion
                )
            }
            10 -> {
                val listener = target as com.google.firebase.firestore.core.c_2
                val value = arg
                val error = extra as FirebaseFirestoreException?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }
            11 -> {
                // Loads a bundle from the reader, reporting progress to the task; the input is always closed.
                val reader = arg as BundleReader
                // The stream is captured before the try so the finally block can close it on every
                // exit, including the early return.
                val input = reader.input
                val task = extra as E_2
                // These lookups run before the try, so an exception here leaves run() without
                // closing the input or reporting to the task.
                val syncEngine = (target as p).i_3
                val localStore = syncEngine.a_6
                val persistence = localStore.a
                try {
                    var metadata = reader.metadata
                    // The reader may already hold metadata; if not, the first element must be
                    // metadata. bytesRead is reset to 0 so that byte progress counts only what
                    // follows it.
                    if (metadata == null) {
                        val element = reader.readNextElement()
                        if (element !is BundleMetadata) {
                            // The thrown NullPointerException is caught below and reported to the
                            // task as an INVALID_ARGUMENT failure.
                            reader.abort("Expected first element in bundle to be a metadata object")
                            throw NullPointerException()
                        }
                        metadata = element
                        reader.metadata = element
                        reader.bytesRead = 0L
                    }
                    // When this transaction returns true, loading is skipped and the task
                    // completes at once with full totals. For example, 5 documents and 1200 bytes
                    // give SUCCESS(5, 5, 1200, 1200).
                    if (persistence.runTransactionForResult(
                            "Has newer bundle", SwitchSupplier(1, localStore, metadata)
                        ) as Boolean
                    ) {
                        val documents = metadata.totalDocuments
                        val state = LoadBundleTaskProgress.TaskState.SUCCESS
                        val bytes = metadata.totalBytes
                        task.c(LoadBundleTaskProgress(documents, documents, bytes, bytes, null, state))
                        return
                    }
                    val documents = metadata.totalDocuments
                    val runningState = LoadBundleTaskProgress.TaskState.RUNNING
                    val totalBytes = metadata.totalBytes
                    // The first RUNNING update reports zero documents and zero bytes against the
                    // totals from the metadata.
                    task.d(LoadBundleTaskProgress(0, documents, 0L, totalBytes, null, runningState))
                    val loader = BundleLoader(localStore, metadata)
                    var previousBytes = 0L
                    while (true) {
                        // The metadata check repeats on every pass before the next element is
                        // read.
                        if (reader.metadata == null) {
                            val first = reader.readNextElement()
                            if (first !is BundleMetadata) {
                                reader.abort("Expected first element in bundle to be a metadata object")
                                throw NullPointerException()
                            }
                            reader.metadata = first
                            reader.bytesRead = 0L
                        }
                        // A null element means the stream is exhausted and ends the loop.
                        val element = reader.readNextElement() ?: break
                        val bytesRead = reader.bytesRead
                        // addElement receives the bytes consumed since the previous element, not
                        // the running total. If bytesRead goes 300 then 750, it is passed 300 and
                        // then 450.
                        val progress = loader.addElement(element, bytesRead - previousBytes)
                        // addElement can return null, and only non-null progress is forwarded to
                        // the task.
                        if (progress != null) {
                            task.d(progress)
                        }
                        previousBytes = bytesRead
                    }
                    // Loaded changes reach the sync engine before the "Save bundle" transaction
                    // stores the metadata, and only after both is SUCCESS reported.
                    syncEngine.b(loader.applyChanges(), null)
                    persistence.runTransaction("Save bundle", SwitchRunnable(1, localStore, metadata))
                    val successState = LoadBundleTaskProgress.TaskState.SUCCESS
                    task.c(LoadBundleTaskProgress(documents, documents, totalBytes, totalBytes, null, successState))
                } catch (e: Exception) {
                    Logger.d("Firestore", "Loading bundle failed : %s", e)
                    val code = FirebaseFirestoreException.Code.INVALID_ARGUMENT
                    task.b(FirebaseFirestoreException("Bundle failed to load", code, e))
                } finally {
                    // A failure while closing is only logged, so it never replaces the outcome
                    // already reported to the task.
                    try {
                        input.close()
                    } catch (e: IOException) {
                        Logger.d("SyncEngine", "Exception while closing bundle", e)
                    }
                }
            }
            12 -> {
                val request = arg as kh2?
                val result = extra as fh2?
                lx0.b(target as lx0?, request, result)
            }
            13 -> {
                val value = extra as qy?
                nf2.a_2.i(target as nf2.a_2?, arg as gc0?, value)
            }
            14 -> {
                val value = extra as zf0?
                yf0.b(target as yf0?, arg as zs?, value)
            }
            15 -> {
                val listener = extra as InternalLoadListener?
                InternalAd.e(target as InternalAd?, arg as Context?, listener)
            }
            16 -> {
                // The argument order differs from the other branches: the future goes first, then
                // the session, and the target goes last.
                val future = extra as B_2?
                val helper = target as OfflineLicenseHelper?
                OfflineLicenseHelper.d(future, arg as DrmSession?, helper)
            }
            17 -> {
                val completionSource = extra as TaskCompletionSource<Any?>?
                FlutterFirebaseAnalyticsPlugin.d(
                    target as FlutterFirebaseAnalyticsPlugin?, arg as String?, completionSource
                )
            }
            18 -> {
                // Here the target is cast to a Map and not to the plugin instance.
                val completionSource = extra as TaskCompletionSource<Any?>?
                FirebaseRemoteConfigPlugin.d(
                    target as Map<String, Any>?, arg as com.google.firebase.remoteconfig.h?,
                    completionSource
                )
            }
            19 -> {
                val first = arg as String?
                val second = extra as String?
                D5_2.c(target as D5_2?, first, second)
            }
            else -> {
                // This branch handles every selector not matched above, so an unexpected type
                // value reaches this call and fails on its casts only when they don't match.
                val container = arg as ViewGroup?
                val value = extra as yd?
                i2_2.a(target as i2_2?, container, value)
            }
        }
    }
}
