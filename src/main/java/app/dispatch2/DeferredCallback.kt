/*
 * A Runnable that holds an integer action code and an untyped target and argument, and when run
 * picks one branch by that code, casts both values to the types that branch expects and hands them
 * on. Most branches make a single call. A few carry longer logic inline: case 1 updates local
 * reference sets from target key changes, case 8 handles a user credential change in the Firestore
 * client, case 9 handles a server-side stream close, and case 27 reads the advertising ID and
 * answers a method call with it. The creator must pair each code with matching types, because a
 * mismatch surfaces only as a ClassCastException when run() executes, not when the object is
 * built.
 */
package app.dispatch2

import app.assertions.Assertions
import app.callback.RunnableDispatcher

import app.dispatch4.IndexedRunnable
import app.dispatch4.KeyReference
import app.dispatch4.TargetKeyChanges
import app.dispatch4.TargetRecord

import app.callbacks4.AudioEventForwarder
import app.channel.ResultHolder
import app.media.MediaUtil
import app.guru.platform.GuruPlatformPlugin as PlatformPlugin
import app.store.User

import android.graphics.Typeface
import android.util.Log
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.facebook.appevents.UserDataStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.model.i
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.inmobi.media.L4_2
import com.inmobi.media.N1_2
import com.inmobi.media.P6_2
import com.inmobi.media.T1_2
import com.inmobi.media.f2_2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.core.properties.SdkProperties
import com.yandex.mobile.ads.impl.ad1
import com.yandex.mobile.ads.impl.as1
import com.yandex.mobile.ads.impl.do0
import com.yandex.mobile.ads.impl.gk
import com.yandex.mobile.ads.impl.hm0
import com.yandex.mobile.ads.impl.hn
import com.yandex.mobile.ads.impl.my
import com.yandex.mobile.ads.impl.nk
import com.yandex.mobile.ads.impl.om1
import com.yandex.mobile.ads.impl.uh
import com.yandex.mobile.ads.impl.v7
import com.yandex.mobile.ads.impl.w3
import com.yandex.mobile.ads.impl.yi

import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.grpc.Status

import java.util.Arrays

/**
 * A [Runnable] that performs one of several deferred calls, chosen by [action],
 * on [target] with [argument].
 */
class DeferredCallback(val action: Int, val target: Any?, val argument: Any?) :
    Runnable {

    /** Same as the primary constructor, with the argument given first; the flag is not used. */
    constructor(argument: Any?, action: Int, target: Any?, swappedOrder: Boolean) :
        this(action, target, argument)

    /**
     * Only action selects the branch. Every cast is checked here at run time, so a wrong target or
     * argument fails on the executing thread rather than where the callback was queued.
     */
    override fun run() {
        when (action) {
            // A null argument is allowed and completes the result with null.
            0 -> {
                (target as MethodChannel.Result).success(argument as String?)
            }
            // The argument must be an ArrayList of TargetKeyChanges. Each entry is applied in list
            // order, so two entries for the same target are applied one after another.
            1 -> {
                val localStore = target as com.google.firebase.firestore.local.a_2
                for (changes in argument as ArrayList<TargetKeyChanges>) {
                    val targetId = changes.targetId
                    val addedKeys = changes.addedKeys
                    val referenceSet = localStore.h
                    // Every added key becomes one KeyReference inserted into both byKey and
                    // byTarget, so the two collections hold the same references. The result of
                    // insert is assigned back to the field, so the change only takes effect
                    // through that assignment.
                    for (key in addedKeys) {
                        val reference = KeyReference(key, targetId)
                        referenceSet.byKey = referenceSet.byKey.insert(reference)
                        referenceSet.byTarget = referenceSet.byTarget.insert(reference)
                    }
                    val removedKeys = changes.removedKeys
                    // For every removed key the key tracker's removeReference runs first, and only
                    // then does the second loop drop the matching references from both
                    // collections.
                    for (key in removedKeys) {
                        localStore.a.keyTracker().removeReference(key)
                    }
                    for (key in removedKeys) {
                        val reference = KeyReference(key, targetId)
                        referenceSet.byKey = referenceSet.byKey.remove(reference)
                        referenceSet.byTarget = referenceSet.byTarget.remove(reference)
                    }
                    // Results served from cache leave the target record untouched. For any other
                    // result the target must already be in targets, or Assertions.check fails with
                    // the message below.
                    if (!changes.fromCache) {
                        val targets = localStore.k
                        val targetRecord = targets.get(targetId)
                        Assertions.check(
                            targetRecord != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        // Every field of the old record is copied unchanged into the new record,
                        // except the limbo-free version slot.
                        val snapshotVersion = targetRecord.snapshotVersion
                        val sequenceNumber = targetRecord.sequenceNumber
                        val purpose = targetRecord.purpose
                        val queryTarget = targetRecord.target
                        val recordTargetId = targetRecord.targetId
                        val resumeToken = targetRecord.resumeToken
                        val expectedCount = targetRecord.expectedCount
                        // The snapshot version also becomes the limbo-free snapshot version.
                        val updatedRecord = TargetRecord(
                            queryTarget,
                            recordTargetId,
                            sequenceNumber,
                            purpose,
                            snapshotVersion,
                            snapshotVersion,
                            resumeToken,
                            expectedCount
                        )
                        // The updated record always replaces the old one in targets. It is also
                        // passed on to localStore.i_3 only when the static check on the old and
                        // new records returns true.
                        targets.put(targetId, updatedRecord)
                        if (com.google.firebase.firestore.local.a_2.e(targetRecord, updatedRecord, null)) {
                            localStore.i_3.h(updatedRecord)
                        }
                    }
                }
            }
            // The argument is cast to a nullable Exception and handed to onAudioCodecError of the
            // listener reached through componentListener.
            2 -> {
                val forwarder = target as AudioEventForwarder
                val sdkInt = MediaUtil.sdkInt
                val componentListener = forwarder.componentListener
                val error = argument as Exception?
                componentListener.`this$0`.r.onAudioCodecError(error)
            }
            // The cast to a non-null Typeface throws on a null argument instead of passing null to
            // onFontRetrieved.
            3 -> {
                (target as ResourcesCompat.FontCallback)
                    .onFontRetrieved(argument as Typeface)
            }
            // The decoder counters must be non-null here. They go to the listener held by the
            // event dispatcher.
            4 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoderCounters = argument as DecoderCounters
                synchronized(decoderCounters) {
                }
                val listener: AudioRendererEventListener = eventDispatcher.b
                val sdkInt = Util.a
                listener.f(decoderCounters)
            }
            5 -> {
                ApsAdViewImpl.f(
                    target as ApsAdViewImpl?,
                    argument as String?
                )
            }
            6 -> {
                MaxFullscreenAdImpl.b_2.b(
                    target as MaxFullscreenAdImpl.b_2?,
                    argument as MaxAd?
                )
            }
            // Unlike the neighbouring cases, argument is passed first and target second.
            7 -> {
                UserDataStore.b(
                    argument as String?,
                    target as String?
                )
            }
            // The sync engine must already exist, or the check fails before any state changes. The
            // new user's uid is logged for every credential change.
            8 -> {
                val client = target as com.google.firebase.firestore.core.p
                Assertions.check((client.i_3 != null), "SyncEngine not yet initialized")
                val user = argument as User
                Logger.a(
                    "FirestoreClient",
                    "Credential changed. Current user: %s",
                    user.uid
                )
                val syncEngine = client.i_3
                // Equality uses User's equals. The new user is stored either way, but the cleanup
                // below runs only when the user differs.
                val sameUser = syncEngine.l == user
                syncEngine.l = user
                if (!sameUser) {
                    // Cancel the pending-writes waiters of the previous user.
                    val pendingWrites = syncEngine.j
                    // Every waiting TaskCompletionSource in every list fails with a CANCELLED
                    // exception. Clearing the map afterwards leaves no waiters for the new user.
                    for ((_, value) in pendingWrites) {
                        for (taskSource in value as List<TaskCompletionSource<*>>) {
                            taskSource.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED
                                )
                            )
                        }
                    }
                    pendingWrites.clear()
                    val localStore = syncEngine.a_6
                    // batchesBefore is read before the call that receives the new user.
                    // batchesAfter is read after both startup tasks have run through
                    // persistence.runTask.
                    val batchesBefore = localStore.c.k()
                    localStore.c(user)
                    val startIndexManager = IndexedRunnable(localStore, 0)
                    val persistence = localStore.a
                    persistence.runTask("Start IndexManager", startIndexManager)
                    persistence.runTask("Start MutationQueue", RunnableDispatcher(localStore, 1))
                    val batchesAfter = localStore.c.k()
                    // Collect the keys touched by the batches of both users.
                    var changedKeys = i.d
                    // Keys from both users' batches are merged. For example, old batches touching
                    // keys A and B and new batches touching C yield A, B and C.
                    for (batches in Arrays.asList(batchesBefore, batchesAfter)) {
                        val batchIterator = batches.iterator()
                        while (batchIterator.hasNext()) {
                            for (mutation in batchIterator.next().mutations) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    syncEngine.b(localStore.f_3.b(changedKeys), null)
                }

                // The stream restart does not depend on whether the user changed. It happens only
                // while remoteStore.h is true, and h is reset to false first, so a later
                // credential change skips the restart until h is set again.
                val remoteStore = syncEngine.b
                if (remoteStore.h) {
                    Logger.a(
                        "RemoteStore",
                        "Restarting streams for new credential."
                    )
                    remoteStore.h = false
                    remoteStore.a()
                    remoteStore.g.c(OnlineState.UNKNOWN)
                    remoteStore.j.b()
                    remoteStore.i.b()
                    remoteStore.b()
                }
            }
            // The status decides which of the two log calls runs. Only the second one includes the
            // status.
            9 -> {
                val closeCallback = target as com.google.firebase.firestore.remote.a_2.c_2
                val status = argument as Status
                val isOk = status.e()
                val stream = closeCallback.`this$0`
                if (isOk) {
                    Logger.a(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    Logger.d(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // The stream must have been started. After the check it is always moved to
                // State.Error with the status, even when the status was ok.
                Assertions.check(
                    stream.d(),
                    "Can't handle server close on non-started stream!"
                )
                stream.a(Stream.State.Error, status)
            }
            // The argument must be a non-null MolocoAd. Only its adUnitId reaches onAdHidden.
            10 -> {
                val adUnitId = (argument as MolocoAd).adUnitId
                (target as MolocoUnityShowCallback).onAdHidden(adUnitId)
            }
            11 -> {
                LinkHandler.a(
                    target as LinkHandler?,
                    argument as List<*>?
                )
            }
            12 -> {
                RendererHelper.a(
                    target as View?,
                    argument as RichMediaAdContentView?
                )
            }
            13 -> {
                SdkProperties.b(
                    target as IUnityAdsInitializationListener?,
                    argument as String?
                )
            }
            // Cases 11 through 21 only cast both values to nullable types and forward them to a
            // static call, so null targets or arguments pass the casts.
            14 -> {
                ad1.a(
                    target as ad1?,
                    argument as ad1.b_2?
                )
            }
            15 -> {
                gk.b(
                    target as gk?,
                    argument as v7?
                )
            }
            16 -> {
                hm0.h(target as HashSet<*>?, argument as do0?)
            }
            17 -> {
                hn.d(
                    target as hn?,
                    argument as v7?
                )
            }
            18 -> {
                nk.b(target as nk?, argument as v7?)
            }
            19 -> {
                om1.b(target as om1?, argument as as1?)
            }
            20 -> {
                uh.a_2.g(
                    target as uh.a_2?,
                    argument as my?
                )
            }
            21 -> {
                yi.h(
                    target as yi?,
                    argument as w3?
                )
            }
            // The argument list, or null, completes the result stored in the ResultHolder.
            22 -> {
                (target as ResultHolder).result.success(argument as ArrayList<*>?)
            }
            23 -> {
                NetworkTypeObserver.a(
                    target as NetworkTypeObserver?,
                    argument as NetworkTypeObserver.Listener?
                )
            }
            24 -> {
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.k(
                    target as io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher?,
                    argument as io.bidmachine.media3.exoplayer.DecoderCounters?
                )
            }
            // The cast to TaskCompletionSource<Void> is unchecked for its type parameter, so only
            // the raw type is verified here.
            25 -> {
                val taskSource = argument as TaskCompletionSource<Void>?
                FlutterFirebaseCorePlugin.f(
                    target as FlutterFirebaseCorePlugin?,
                    taskSource
                )
            }
            // The target is cast to a map of task names to tasks, and the cast does not check its
            // entries.
            26 -> {
                val taskSource = argument as TaskCompletionSource<Void>?
                FlutterFirebaseMessagingPlugin.e(
                    target as Map<String?, Task<*>?>?,
                    taskSource
                )
            }
            // Here the argument holds the plugin and the target holds the result, the reverse of
            // case 0.
            27 -> {
                val platformPlugin = argument as PlatformPlugin
                val result = target as MethodChannel.Result
                try {
                    // A null activity makes !! throw. The catch below receives that throw just
                    // like a failure in getAdvertisingIdInfo.
                    val activity = platformPlugin.activity!!
                    val adId = AdvertisingIdClient.getAdvertisingIdInfo(activity).id
                    // Success is not reported here. It is posted through mainHandler as a runnable
                    // carrying the result and the ID.
                    platformPlugin.mainHandler.post(io.flutter.plugins.firebase.core.b_2(10, result, adId))
                } catch (throwable: Throwable) {
                    // Any Throwable is logged, then posted through mainHandler with the result, so
                    // the caller is answered on failure too.
                    Log.e("NativeBridge", "Error getting Google Ad ID", throwable)
                    platformPlugin.mainHandler.post(
                        com.unity3d.services.ads.gmascar.managers.a_2(10, result, throwable)
                    )
                }
            }
            // The target must be an N1_2 and the argument a P6_2, both nullable.
            28 -> {
                P6_2.a(target as N1_2?, argument as P6_2?)
            }
            else -> {
                // Every code not matched above, including negative ones, lands here. The values
                // must then cast to T1_2 and L4_2, or run() throws.
                f2_2.a(target as T1_2?, argument as L4_2?)
            }
        }
    }
}
