/*
 * Runs one of many unrelated actions chosen by key, and each action treats target as a different
 * type. The involved branches are a self-rescheduling index backfill, a one-time overlay rebuild
 * for every user with queued mutations, creating a globals table, starting a one-thread executor,
 * joining a set into one stored string, and toggling a view's visibility. Most other keys pass
 * target to a static method of its own class. Every key above 28 and every negative key falls to
 * the last branch. If key and target do not match, the cast throws ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.ComputableLiveData
import auth.User
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DTBInterstitialActivity
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.f3_2
import com.applovin.impl.r1_2
import com.applovin.impl.s3
import com.applovin.impl.v1_2
import com.applovin.impl.z0_2
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFh1ySDK
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.widget.ToolTipPopup
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.yandex.div.core.view2.errors.VariableMonitorView
import io.bidmachine.media3.exoplayer.dash.DashMediaSource
import io.bidmachine.rendering.ad.view.AdView
import mutation.MutationBatch
import suppliers.SwitchSupplier
import app.dispatch3.TaskRunner
import ui.ToastHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val key: Int
) : Runnable {

    override fun run() {
        when (key) {
            0 -> {
                // Runs one backfill inside a persistence call labelled "Backfill Indexes" and logs
                // the Int it returns. It then queues a new key-0 runnable on the same scheduler,
                // so the backfill repeats every backfillDelayMs.
                val scheduler = target as IndexBackfiller.Scheduler

                val backfiller = scheduler.`this$0`
                val supplier = SwitchSupplier(backfiller, 2)
                val documentsWritten = backfiller.persistence.O("Backfill Indexes", supplier) as Int
                Logger.a("IndexBackfiller", "Documents written: %s", documentsWritten)
                // Schedule the next backfill run
                val delay = IndexBackfiller.backfillDelayMs
                val timerId = AsyncQueue.TimerId.INDEX_BACKFILL
                val next = DispatchRunnable(scheduler, 0)
                // The new handle replaces scheduler.task, so the field always refers to the most
                // recently queued run.
                scheduler.task = scheduler.asyncQueue.b(timerId, delay, next)
            }

            1 -> {
                // The one-element array is handed to RowCallback so the flag can change from
                // inside the row callback. The rebuild runs only if the flag ends up true.
                val realRun = arrayOf(false)
                val persistence = (target as com.google.firebase.firestore.local.l).b

                persistence.c0("SELECT migration_name FROM data_migrations").c(RowCallback(realRun, 0))

                if (realRun[0]) {
                    val userIds = HashSet<String>()
                    // cursor.use closes the cursor even if reading a row throws.
                    val cursor = persistence.c0("SELECT DISTINCT uid FROM mutation_queues").d()
                    cursor.use {
                        while (it.moveToNext()) {
                            userIds.add(it.getString(0))
                        }
                    }

                    // For each distinct user, collects every document key touched by any batch in
                    // that user's mutation queue. It then recalculates overlays for exactly those
                    // documents.
                    for (uid in userIds) {
                        val user = User(uid)
                        val mutationQueue = persistence.v(user, persistence.u(user))
                        val changedKeys = HashSet<Any?>()
                        for (batch in (mutationQueue as com.google.firebase.firestore.local.k).k()
                                as ArrayList<MutationBatch>) {
                            changedKeys.addAll(batch.keys)
                        }
                        val overlayCache = persistence.t(user)
                        val indexManager = persistence.u(user)
                        val documentCache = persistence.f
                        LocalDocumentsView(documentCache, mutationQueue, overlayCache, indexManager)
                            .recalculateOverlays(documentCache.getAll(changedKeys))
                    }

                    // The migration row is deleted only after every user has been processed. An
                    // exception in the loop leaves the row in place.
                    persistence.b0("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }

            2 -> {
                val sQLiteDatabase = target as com.google.firebase.firestore.local.o_2

                // The statement has no IF NOT EXISTS, so execSQL throws if the globals table
                // already exists.
                sQLiteDatabase.a.execSQL("CREATE TABLE globals (name TEXT PRIMARY KEY, value BLOB)")
            }

            3 -> {
                val holder = target as ToastHolder

                val toast = holder.toast
                toast?.show()
            }

            4 -> {
                val commitCallback = AndroidViewHolder.x
                (target as (() -> Unit))()
            }

            5 -> {
                ComputableLiveData.b(target as ComputableLiveData<*>)
            }

            6 -> {
                val unit = TimeUnit.MILLISECONDS
                val queue = LinkedBlockingQueue<Runnable>()
                // With core size 0, a maximum of 1 and an unbounded queue, one worker thread is
                // started for the task. The zero keep-alive lets that thread end as soon as the
                // queue is empty.
                val executor = ThreadPoolExecutor(0, 1, 0L, unit, queue)
                val context = target as Context
                executor.execute(TaskRunner(context, 5))
            }

            7 -> {
                DTBAdMRAIDInterstitialController.k(target as DTBAdMRAIDInterstitialController)
            }

            8 -> {
                DTBInterstitialActivity.a(target as DTBInterstitialActivity)
            }

            9 -> {
                DtbOmSdkSessionManager.e(target as DtbOmSdkSessionManager)
            }

            10 -> {
                f3_2.d(target as f3_2)
            }

            11 -> {
                r1_2.g(target as r1_2)
            }

            12 -> {
                s3.a(target as s3)
            }

            13 -> {
                com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            }

            14 -> {
                v1_2.K(target as v1_2)
            }

            15 -> {
                z0_2.i(target as z0_2)
            }

            16 -> {
                AFLogger.c(
                    target as Array<AFh1ySDK>
                )
            }

            17 -> {
                AFa1uSDK.a(target as AFa1uSDK)
            }

            18 -> {
                Task.Companion.f(target as TaskCompletionSource<Any?>)
            }

            19 -> {
                ToolTipPopup.a(target as ToolTipPopup)
            }

            20 -> {
                (target as com.google.android.exoplayer2.i0_2).c()
            }

            21 -> {
                val store = target as com.google.firebase.messaging.C_2

                // Holding the lock on store.d keeps the set from changing while it is joined. Each
                // element is followed by store.c, so elements a and b with separator "," become
                // "a,b," including the trailing separator. The result is stored under store.b and
                // committed inside the lock.
                synchronized(store.d) {
                    val editor = store.a.edit()
                    val prefsKey = store.b
                    val builder = StringBuilder()
                    for (s in store.d) {
                        builder.append(s)
                        builder.append(store.c)
                    }
                    editor.putString(prefsKey, builder.toString()).commit()
                }
            }

            22 -> {
                OMWebViewViewabilityTracker.b(target as WebView)
            }

            23 -> {
                UnityAdsImplementation.b(target as InternalLoadListener)
            }

            24 -> {
                ShowOperationState.a(target as ShowOperationState)
            }

            25 -> {
                UnclosedAdDetector.c(target as UnclosedAdDetector)
            }

            26 -> {
                val variableMonitorView = target as VariableMonitorView
                // d becomes GONE when c.getItemCount() is 0 and VISIBLE for any other count. For
                // example, a count of 3 gives VISIBLE.
                val visibility =
                    if (variableMonitorView.c.getItemCount() == 0) View.GONE else View.VISIBLE
                variableMonitorView.d.visibility = visibility
            }

            27 -> {
                (target as com.google.android.exoplayer2.source.k).l()
            }

            28 -> {
                DashMediaSource.b(target as DashMediaSource)
            }

            else -> {
                // Any key not matched above lands here, including keys above 28 and negative keys.
                AdView.p(target as AdView)
            }
        }
    }
}
