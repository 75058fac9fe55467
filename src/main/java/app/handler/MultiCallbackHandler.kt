/*
 * Acts as one adapter object for many callback interfaces. Each instance holds a target x and an
 * integer type; each override casts x to what that callback needs, and branches on type where
 * several uses share an interface. Every branch casts without checking, so the caller must pair
 * each type with the matching x and argument classes, or a ClassCastException follows. A few
 * branches do real work inline: the Firestore index backfill in get, the getDouble reply for
 * launch arguments in onMessage and the transaction read-version check in then. The others forward
 * to a static helper on the target's class.
 */
package app.handler

import android.content.Context
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.window.embedding.SplitPairRule
import androidx.window.extensions.core.util.function.Predicate
import backfill.BackfillResult
import backfill.IndexBackfiller
import com.abedalkareem.games_services.h
import com.applovin.impl.p0
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.exoplayer2.W_2
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Q_2
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.core.ViewSnapshot
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.p
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import deferred.Deferred
import deferred.DeferredHandler
import deferred.PendingDeferred
import app.dynamiclink.SwitchFunction1
import firestoreutil.Assertions
import firestoreutil.ValueSupplier
import functions.ValueFunction
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.impl.EventEngine
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorTotpSecretHostApi
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.FirebaseCoreHostApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import java.util.Collections
import launchargs.BundleSource
import listeners.ListenerSet
import timber.log.Timber
import mutation.DeletionMutation
import mutation.PendingOverlay
import pigeon.PigeonUtils
import playback.PlaybackListener
import provider.OptionalDeferred
import video.VideoSize

/** Callback shared by several callers; [type] selects what [x] is and how each callback handles it. */
class MultiCallbackHandler(@JvmField val x : Any, @JvmField val type : Int) : BasicMessageChannel.MessageHandler<Any?>, OnSuccessListener<Any?>, ValueSupplier<Any?>, ListenerSet.Event<Any?>, Predicate<Any?>, SupportSQLiteOpenHelper.Factory, p0.c_2, DaemonRequest.Callback, Continuation<Any?, Any?>, com.smaato.sdk.core.util.fi.Predicate<Any?>, ValueFunction<Any?, Any?>, Deferred<Any?>, LazyValue<Any?>, SafeExecutable<Any?>, OnCompleteListener<Any?> {

    /**
     * Builds the type-3 instance with videoSize as x, which is the form invoke uses to report a
     * video size change to a PlaybackListener.
     */
    constructor(eventTime: PlaybackListener.EventTime, videoSize: VideoSize) : this(videoSize, 3)

    /**
     * This does not branch on type: x must be a p0, and the event is passed with it to the static
     * p0.c.
     */
    override fun a(event: p0.b_2) {
        p0.c(x as p0, event)
    }

    /**
     * Type 2 runs one index backfill pass over x as an IndexBackfiller and returns how many
     * documents it processed. Any other type casts x to a TaskName and returns
     * AdaptiveRenderingParamsKt.b of it.
     */
    override fun get(): Any? {
        return when(type) {
            2 -> {
                val indexBackfiller = x as IndexBackfiller
                val indexManagerProvider = indexBackfiller.indexManagerProvider
                val indexManager = (indexManagerProvider.c as com.google.firebase.firestore.local.a_2).b
                // Keeps one pass from visiting the same collection group twice. The loop stops
                // when indexManager.i() returns null or returns a group that was already seen.
                val processedCollectionGroups = HashSet<String>()
                val maxDocumentsToProcess = indexBackfiller.maxDocumentsToProcess
                // This is the budget of documents left. For example, with a maximum of 50 and a
                // first group that yields 30 changed documents, 20 remain for the next group.
                var documentsRemaining = maxDocumentsToProcess
                while (documentsRemaining > 0) {
                    val collectionGroup = indexManager.i()
                    if (collectionGroup == null || processedCollectionGroups.contains(collectionGroup)) {
                        break
                    }
                    Logger.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val groupIndexManager = (indexManagerProvider.c as com.google.firebase.firestore.local.a_2).b
                    val documentsView = (indexBackfiller.localStoreProvider.c as com.google.firebase.firestore.local.a_2).f_3
                    val existingOffset = groupIndexManager.c(collectionGroup)
                    // Reads at most documentsRemaining remote documents of the group that lie past
                    // the offset already indexed for it.
                    val documents = documentsView.remoteDocuments.getAll(collectionGroup, existingOffset, documentsRemaining)
                    // Overlays are fetched only if the remote read left some budget, and only up
                    // to that remainder. For example, 50 remaining and 45 read allows up to 5
                    // overlays, while 50 read gives an empty map.
                    val overlays: Map<*, *> = if (documentsRemaining - documents.size > 0) {
                        documentsView.overlays.getOverlays(existingOffset.f, documentsRemaining - documents.size, collectionGroup)
                    } else {
                        HashMap<Any?, Any?>()
                    }
                    // The value stays -1 when there are no overlays, so the Math.max that builds
                    // the updated offset keeps existingOffset.f.
                    var largestBatchId = -1
                    for (overlay in overlays.values as Collection<PendingOverlay>) {
                        // An overlay whose key was not fetched adds that key. A deletion takes
                        // MutableDocument.n(key), and any other mutation takes the stored remote
                        // document.
                        if (!documents.containsKey(overlay.getMutation().key)) {
                            val key = overlay.getMutation().key
                            documents[key] = if (overlay.getMutation() is DeletionMutation) MutableDocument.n(key) else documentsView.remoteDocuments.get(key)
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.getLargestBatchId())
                    }
                    // This is called with the full key set, including keys added from overlays
                    // just above, and it runs before the views are computed.
                    documentsView.populateOverlays(overlays, documents.keys)
                    val result = BackfillResult.of(largestBatchId, documentsView.computeViews(documents, overlays, Collections.emptySet()))
                    val changedDocuments = result.documents
                    // groupIndexManager.m receives the changed documents before the stored offset
                    // is moved past them.
                    groupIndexManager.m(changedDocuments)
                    val iterator = changedDocuments.iterator()
                    // Tracks the greatest offset among the changed documents. It starts from the
                    // stored offset and is replaced only by a strictly greater one, so it never
                    // moves backwards.
                    var latestOffset = existingOffset
                    while (iterator.hasNext()) {
                        val offset = FieldIndex.a_2.c(iterator.next().value)
                        if (offset.compareTo(latestOffset) > 0) {
                            latestOffset = offset
                        }
                    }
                    // The new offset keeps the d and e fields of the largest document offset. Its
                    // batch id is the larger of the result's batch id and the stored one; for
                    // example, a result of -1 against a stored 7 keeps 7.
                    val updatedOffset = com.google.firebase.firestore.model.b_2(latestOffset.d, latestOffset.e, Math.max(result.batchId, existingOffset.f))
                    Logger.a("IndexBackfiller", "Updating offset: %s", updatedOffset)
                    groupIndexManager.j(collectionGroup, updatedOffset)
                    // The budget shrinks by the number of changed documents, which include keys
                    // added from overlays. When it reaches zero or below, the loop ends before
                    // another group is read.
                    documentsRemaining -= changedDocuments.size()
                    processedCollectionGroups.add(collectionGroup)
                }
                // Returns the documents processed in this pass, which is the starting budget minus
                // what is left.
                maxDocumentsToProcess - documentsRemaining
            }
            else -> AdaptiveRenderingParamsKt.b(x as Rendering.Phase.Event.Task.TaskName)
        }
    }

    /**
     * t must be a Throwable. The error is logged and reported with its message, and
     * engine.dispatchActiveWorker() runs only while EventEngine.sessionActiveSent is false. The result
     * is always false.
     */
    override fun apply(t: Any?): Any {
        val engine = x as EventEngine
        val throwable = t as Throwable
        val TAG = "active error! $throwable"
        Timber.w(TAG)
        EventHandler.getInstance().notifyListeners(AnalyticsCode.ERROR_SESSION_START_ERROR, throwable.message)
        if (!EventEngine.sessionActiveSent) {
            engine.dispatchActiveWorker()
        }
        return false
    }

    /**
     * Runs under the provider's lock, so the delegate check and the registration cannot interleave
     * with other code that synchronizes on the same provider. A handler is recorded in
     * pendingHandlers only while the delegate is still a PendingDeferred; in every case it is also
     * passed to the current delegate's whenAvailable.
     */
    override fun whenAvailable(handler: DeferredHandler<Any?>) {
        val bidProvider = x as OptionalDeferred
        synchronized(bidProvider) {
            if (bidProvider.delegate is PendingDeferred) {
                bidProvider.pendingHandlers.add(handler)
            }
            bidProvider.delegate.whenAvailable(handler)
        }
    }

    /**
     * Type 4 treats t as a Pair and x as a SplitPairRule. Any other type forwards t as a Tracking,
     * together with x, to the static VastEventTracker.b.
     */
    override fun test(t: Any?): Boolean {
        return when(type) {
            4 -> {
                val pair = t as Pair<*, *>
                val rule = x as SplitPairRule
                throw NullPointerException()
            }
            else -> return VastEventTracker.b(x as VastEventTracker, t as Tracking)
        }
    }
    /**
     * Type 0 serves the getDouble launch-argument channel. The other types pass the raw message
     * and reply to the static handler of x's class, so those handlers send their own reply.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (type) {
            0 -> {
                val api = x as LaunchArgumentsApiImpl
                // The message is the argument list sent from Dart, and its first element is the
                // key to look up.
                val args = message as List<Any?>
                val keyArg = args[0] as String
                // Any Throwable while reading becomes an error reply through PigeonUtils.wrapError
                // instead of escaping the handler. This includes a failed cast of source to
                // BundleSource.
                val wrapped: List<Any?> = try {
                    val bundle = (api.bundleInterface.source as BundleSource).bundle
                    // Replies with a one-element list holding the stored double, or null when
                    // there is no bundle or no such key; an absent key gives [null]. A key stored
                    // under another type makes Bundle.getDouble return 0.0.
                    listOf(if (bundle != null && bundle.containsKey(keyArg)) bundle.getDouble(keyArg) else null)
                } catch (exception: Throwable) {
                    PigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            20 -> { FirebaseAnalyticsHostApi.Companion.d(x as FirebaseAnalyticsHostApi, message, reply) }
            22 -> FirebaseAuthUserHostApi.c(x as FirebaseAuthUserHostApi, message, reply)
            23 -> MultiFactorTotpSecretHostApi.c(x as MultiFactorTotpSecretHostApi, message, reply)
            25 -> FirebaseCoreHostApi.c(x as FirebaseCoreHostApi, message, reply)
            27 -> io.flutter.plugins.pathprovider.a_2.g(x as Messages.PathProviderApi, message, reply)
            28 -> PigeonApiAndroidMessage.a(x as PigeonApiAndroidMessage, message, reply)
            else -> PigeonApiCookieManager.a(x as PigeonApiCookieManager, message, reply)
        }
    }

    /**
     * Types 1, 6 and 7 invoke x as a function with the result. The default branch treats x as
     * FirebaseMessaging and the result as a nullable CloudMessage.
     */
    override fun onSuccess(result: Any?) {
        when(type) {
            1 -> {
                (x as SwitchFunction1).invoke(result)
            }
            6 -> {
                (x as com.abedalkareem.games_services.b_2).invoke(result)
            }
            7 -> {
                (x as h).invoke(result)
            }
            else -> {
                val message = result as CloudMessage?
                val messaging = x as FirebaseMessaging
                // A null message does nothing. Otherwise the message's intent goes to s_2.b, and a
                // new type-14 instance is added as a success listener of the proxied notification
                // data task, registered with messaging.g. Type 14 has no case of its own here, so
                // that listener also lands in this default branch.
                if (message != null) {
                    s_2.b(message.intent)
                    val proxiedNotificationData = messaging.d.c.getProxiedNotificationData()
                    proxiedNotificationData.addOnSuccessListener(messaging.g, MultiCallbackHandler(messaging, 14))
                }
            }
        }
    }
    /**
     * This method, execute and executeSafely each forward to a static helper in
     * io.bidmachine.util, passing this handler as the first argument.
     */
    override fun onThrows(p0: Throwable?) {
        io.bidmachine.util.b_2.b(this, p0)
    }

    override fun execute(value: Any?) {
        io.bidmachine.util.b_2.a(this, value)
    }

    override fun executeSafely(value: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, value)
    }

    /**
     * x must be a NativeAdObject and value a non-null Boolean.
     */
    override fun onExecute(value: Any?) {
        NativeAdObject.a(x as NativeAdObject, value as Boolean)
    }

    /**
     * Type 12 builds a Q_2 from a new Query over query.a_6 and the same firestore, wrapping the
     * task's ViewSnapshot. The default branch checks the versions read by the transaction and
     * returns the task itself.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(type) {
            12 -> {
                val query = x as Query
                val firestore = query.b
                Q_2(Query(query.a_6, firestore), task.result as ViewSnapshot, firestore)
            }
            else -> {
                val transaction = (x as com.google.firebase.firestore.core.D_2)
                // A failed task skips the version check and is returned unchanged.
                if (task.isSuccessful) {
                    val t = task.result as List<MutableDocument>
                    for (document in t) {
                        // The seen version is the document's c when d() holds, and p.c when c()
                        // holds. If neither holds, the transaction assertion fails.
                        val seenVersion = if (document.d()) document.c else if (document.c()) p.c else {
                            Assertions.fail("Unexpected document type in transaction: $document")
                            throw NullPointerException()
                        }
                        val readVersions = transaction.b
                        // A key read before must still have the version seen then.
                        if (readVersions.containsKey(document.a)) {
                            val existingDoc = readVersions[document.a]!!
                            // The stored version is compared with the document's current c. For
                            // example, a key first recorded at 5 and read again at 6 throws
                            // ABORTED, while a second read at 5 passes.
                            if (existingDoc != document.c) {
                                throw FirebaseFirestoreException(
                                    "Document version changed between two reads.",
                                    FirebaseFirestoreException.Code.ABORTED)
                            }
                        } else {
                            // The first read of a key records its seen version, so later reads in
                            // the same transaction are checked against it.
                            readVersions[document.a] = seenVersion
                        }
                    }
                }
                task
            }
        }
    }

    /**
     * Type 3 reports x as the new video size to a PlaybackListener. Type 10 passes W_2.e to
     * onPlaybackStateChanged, and any other type sends x as Metadata to onMetadata. The listener's
     * class must match the type.
     */
    override fun invoke(listener: Any?) {
        when(type) {
            3 -> {
                val playbackListener = listener as PlaybackListener
                val videoSize = x as VideoSize
                playbackListener.onVideoSizeChanged(videoSize)
                val width = videoSize.width
            }

            10 -> {
                val playerListener = listener as Y_2.c_2
                playerListener.onPlaybackStateChanged((x as W_2).e)
            }
            else -> {
                val playerListener = listener as Y_2.c_2
                playerListener.onMetadata((x as Metadata))
            }

        }

    }

    /**
     * Types 21 and 24 hand the task to the plugin's static helper together with their VoidResult.
     * The default branch passes the task to the GoogleSignInPlugin.Delegate helper.
     */
    override fun onComplete(task: Task<Any?>) {
        when(type) {
            21 -> FlutterFirebaseAuthPlugin.s(x as GeneratedAndroidFirebaseAuth.VoidResult, task)
            24 -> FlutterFirebaseCorePlugin.b(x as GeneratedAndroidFirebaseCore.VoidResult, task)
            else -> {
                GoogleSignInPlugin.Delegate.c(x as GoogleSignInPlugin.Delegate, task)
            }
        }
    }

    /**
     * x must be a Context. Only the requested name and callback are kept from the incoming
     * configuration. The new one stores the database in the no-backup directory and allows data
     * loss on recovery, and then the framework factory opens it.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(x as Context).apply {
                name(configuration.name)
                callback(configuration.callback)
                noBackupDirectory(true)
                allowDataLossOnRecovery(true)
            }.build()
        )
    }

    /**
     * x must be a ContextSwitchDialog; the Graph response is passed with it to the static
     * ContextSwitchDialog.a.
     */
    override fun onCompleted(response: GraphResponse) {
        ContextSwitchDialog.a(x as ContextSwitchDialog, response)
    }
}
