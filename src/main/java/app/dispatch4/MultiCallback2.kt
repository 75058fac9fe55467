/*
 * Bundles many unrelated callback implementations into one class, with the constructor's type code
 * choosing what each interface method does. The fields first and second hold objects captured at
 * construction, and every branch casts them to the types it expects, so a type code paired with
 * the wrong objects fails with a ClassCastException. The methods accept, invoke, onComplete and
 * then branch on type. The methods execute, onConsentInfoUpdateFailure and get ignore type and
 * always use the same pair of captured objects. Covered paths include media analytics events,
 * window split updates, ad parsing, Firestore LRU garbage collection, Remote Config real-time
 * connections, in-app review and Play Games sign-in and saved-game deletion.
 */
package app.dispatch4

import android.util.Log
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.extensions.core.util.function.Consumer
import com.abedalkareem.games_services.Auth
import com.abedalkareem.games_services.util.PluginError
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.SnapshotsClient
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.firestore.util.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser
import io.bidmachine.util.Executable
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import app.callbacks.DispatchAdapter
import app.callbacks.TextJoiner
import app.callbacks4.ResultSupplier
import app.events.EventHub
import app.format.Builders
import app.handler.DispatchHandler
import app.media.PlayerEventListener
import app.payload.EventPayload
import app.rating.ErrorCodes
import app.review.ReviewFlowHandler
import app.text.StringBuilders

/**
 * Shared callback object; [type] selects which operation runs, with [first] and [second]
 * as the captured values.
 */
class MultiCallback2(val type: Int, val first: Any?, val second: Any?) : ResultSupplier,
    EventHub.Callback, Continuation<Any?, Any?>, ListenerSet.Event<Any?>, Consumer<Any?>, OnCompleteListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, NonNullConsumer<Any?>, Executable<Any?> {

    /**
     * Fixes the type code to 3 so invoke dispatches to AnalyticsListener.G with the event time and
     * format. The DecoderReuseEvaluation argument is accepted but not stored.
     */
    constructor(eventTime: AnalyticsListener.EventTime, format: Format, evaluation: DecoderReuseEvaluation) : this(
        3,
        eventTime,
        format
    )

    /**
     * The value's meaning depends on type: a split-info list for 6, and a ParseResult for 11 and
     * every other code.
     */
    override fun accept(value: Any?) {
        when (type) {
            // Converts the reported split list through the adapter held by the captured
            // EmbeddingCompat, then hands the converted list to the captured embedding callback.
            6 -> {
                val splitInfoList = value as List<*>
                val embeddingCallback = first as ExtensionEmbeddingBackend.EmbeddingCallbackImpl
                val embeddingCompat = second as EmbeddingCompat
                val adapter = embeddingCompat.b
                embeddingCallback.a(adapter.c(splitInfoList))
                return
            }
            11 -> {
                val result = value as ParseResult<*>
                InLineParser.h(first as InLine.Builder, second as List<*>, result)
                return
            }
            else -> {
                // Any type other than 6 and 11 lands here, so such callbacks must receive a
                // ParseResult and hold two lists.
                val result = value as ParseResult<*>
                WrapperParser.g(first as List<*>, second as List<*>, result)
                return
            }
        }
    }

    /**
     * Casts the incoming value to the rendering Error model and passes it, with both captured
     * objects, to a static helper; type plays no part.
     */
    override fun execute(value: Any?) {
        val error = value as io.bidmachine.rendering.model.Error
        io.bidmachine.rendering.internal.controller.b_2.a(
            first as io.bidmachine.rendering.internal.controller.b_2,
            second as io.bidmachine.rendering.internal.controller.e,
            error
        )
    }

    /**
     * Delegates to a helper that receives this callback and the value, and returns its Boolean
     * unchanged.
     */
    override fun executeSafely(value: Any?): Boolean {
        return io.bidmachine.util.a_2.a(this, value)
    }

    /**
     * Runs one LRU garbage-collection pass, using first's target map and second's collector, whose
     * params supply the cache-size threshold.
     */
    override fun get(): Any? {
        val targets = (first as com.google.firebase.firestore.local.a_2).k
        val collector = second as com.google.firebase.firestore.local.b_2
        val params = collector.b
        var upperBound = -1L
        val results: com.google.firebase.firestore.local.b_2.c_2
        // A threshold of -1 disables collection entirely, so nothing is measured or removed.
        if (params.a == -1L) {
            Logger.a("LruGarbageCollector", "Garbage collection skipped; disabled")
            results = com.google.firebase.firestore.local.b_2.c_2()
        } else {
            val delegate = collector.a as GarbageCollectionDelegate
            val cacheSize = delegate.cacheSize()
            val threshold = params.a
            // Below the threshold the pass is skipped; for example, a 40-byte cache against a 100
            // threshold logs and returns empty results.
            if (cacheSize < threshold) {
                Logger.a(
                    "LruGarbageCollector",
                    StringBuilders.builderWith(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold ")
                        .append(threshold).toString()
                )
                results = com.google.firebase.firestore.local.b_2.c_2()
            } else {
                val startTime = System.currentTimeMillis()
                // Collects 10% of the known sequence numbers, capped at 1000.
                var count = (10 / 100.0f * delegate.sequenceNumberCount()).toInt()
                // For example, 25,000 sequence numbers give 2,500, which is capped to 1,000, while
                // 5,000 give 500 and are kept.
                if (count > 1000) {
                    Logger.a(
                        "LruGarbageCollector",
                        StringBuilders.concat("Capping sequence numbers to collect down to the maximum of 1000 from ", count)
                    )
                    count = 1000
                }
                val countedTime = System.currentTimeMillis()
                // With a count of 0 no buffer is built and upperBound stays -1, which is still
                // passed to both removal calls.
                if (count != 0) {
                    // The buffer is sized to count and fed sequence numbers from every target and
                    // every orphaned document. The head of its queue after both passes becomes the
                    // removal bound.
                    val buffer = com.google.firebase.firestore.local.b_2.d_2(count)
                    delegate.forEachTarget(TargetSequenceCollector(buffer))
                    delegate.forEachOrphanedDocument(DocumentSequenceCollector(buffer))
                    upperBound = buffer.a.peek()
                }
                // The four timestamps split the pass into counting, choosing the bound, target
                // removal and document removal, and they feed the durations in the report below.
                val determinedTime = System.currentTimeMillis()
                val removedTargets = delegate.removeTargets(upperBound, targets)
                val removedTargetsTime = System.currentTimeMillis()
                val removedDocuments = delegate.removeOrphanedDocuments(upperBound)
                val endTime = System.currentTimeMillis()
                // The multi-line timing report is only assembled when this logger check passes, so
                // its string building is skipped otherwise.
                if (Logger.c()) {
                    val builder = Builders.builderOf(
                        TextJoiner.appendLong(
                            StringBuilder("LRU Garbage Collection:\n\tCounted targets in "),
                            countedTime - startTime, "ms\n"
                        )
                    )
                    Logger.a(
                        "LruGarbageCollector",
                        Builders.builderOf(
                            Builders.builderOf(
                                Builders.builderOf(
                                    builder.append(
                                        "\tDetermined least recently used " + count +
                                            " sequence numbers in " + (determinedTime - countedTime) + "ms\n"
                                    ).toString()
                                ).append(
                                    "\tRemoved " + removedTargets + " targets in " +
                                        (removedTargetsTime - determinedTime) + "ms\n"
                                ).toString()
                            ).append(
                                "\tRemoved " + removedDocuments + " documents in " +
                                    (endTime - removedTargetsTime) + "ms\n"
                            ).toString()
                        ).append("Total Duration: " + (endTime - startTime) + "ms").toString()
                    )
                }
                // Each of the three paths returns a freshly constructed, argument-less results
                // object; the removal counts above only reach the log.
                results = com.google.firebase.firestore.local.b_2.c_2()
            }
        }
        return results
    }

    /**
     * Replays one stored event onto a listener; type 1 targets PlayerEventListener and the others
     * target AnalyticsListener with first as the event time.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            1 -> {
                (listener as PlayerEventListener).onEvent(first as PlayerEventListener.EventTime, second as EventPayload)
                return
            }
            // Type 3 is produced by the secondary constructor, and second holds the Format it
            // captured.
            3 -> {
                (listener as AnalyticsListener).G(first as AnalyticsListener.EventTime, second as Format)
                return
            }
            4 -> {
                (listener as AnalyticsListener).onPlaybackParametersChanged(
                    first as AnalyticsListener.EventTime,
                    second as PlaybackParameters
                )
                return
            }
            else -> {
                (listener as AnalyticsListener).D(first as AnalyticsListener.EventTime, second as PlaybackException)
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Finishes an in-app review request: on success the ReviewInfo is stored on the
            // handler before reporting true. A failure reports false rather than an error, so the
            // Flutter side never sees an exception from this step.
            7 -> {
                val reviewHandler = first as ReviewFlowHandler
                val isSuccessful = task.isSuccessful
                val result = second as MethodChannel.Result
                if (isSuccessful) {
                    Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")
                    reviewHandler.reviewInfo = task.result as ReviewInfo
                    result.success(true)
                } else {
                    Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
                    result.success(false)
                }
                return
            }
            else -> {
                val isSuccessful = task.isSuccessful
                val eventSink = second as EventChannel.EventSink?
                if (isSuccessful && (task.result as AuthenticationResult).isAuthenticated) {
                    val auth = first as Auth
                    val playersClient = PlayGames.getPlayersClient(auth.b.activity)
                    val currentPlayer = playersClient.currentPlayer
                    val playerCallback = com.abedalkareem.games_services.f(0, auth, eventSink)
                    // Fetches the current player and routes success through DispatchHandler with
                    // code 7 wrapping a callback built from auth and the sink; failure goes to a
                    // handler given the same sink.
                    currentPlayer.addOnSuccessListener(DispatchHandler(playerCallback, 7))
                        .addOnFailureListener(com.abedalkareem.games_services.g_2(eventSink))
                } else {
                    // The sink is declared nullable but is forced non-null here, so a null sink
                    // throws instead of reporting the authentication error.
                    eventSink!!.error(ErrorCodes.codeOf(PluginError.FailedToAuthenticate), "", null)
                }
                return
            }
        }
    }

    /**
     * Forwards a consent-info update failure, together with both captured objects, to a static
     * handler.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        com.applovin.impl.privacy.cmp.a_2.h(
            first as com.applovin.impl.privacy.cmp.a_2,
            second as com.applovin.impl.privacy.cmp.a_2.a_3,
            formError
        )
    }

    override fun then(task: Task<Any?>): Any? {
        when (type) {
            // Completes a real-time Remote Config connection attempt, then always releases the
            // streams and clears the connection before returning.
            2 -> {
                val connectionTask = second as Task<*>
                val client = first as com.google.firebase.remoteconfig.internal.c_2
                val clock = client.p
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    try {
                        // A failed connection task is rethrown as an IOException so it goes
                        // through the same catch as stream failures.
                        if (!connectionTask.isSuccessful) {
                            throw IOException(connectionTask.exception)
                        }
                        client.f = connectionTask.result as HttpURLConnection
                        inputStream = client.f.inputStream
                        errorStream = client.f.errorStream
                        responseCode = client.f.responseCode
                        // Stream handling starts only on HTTP 200: the client's state field is set
                        // under its own lock, then a listener is built from the connection and
                        // started.
                        if (responseCode == 200) {
                            synchronized(client) {
                                client.c = 8
                            }
                            client.q.f(0, com.google.firebase.remoteconfig.internal.d_2.g)
                            client.g = client.m(client.f)
                            client.g.c()
                        }
                    } catch (e: IOException) {
                        // With the client's e flag set the IOException goes to h(); otherwise it
                        // is only logged. Either way control falls through to the normal cleanup
                        // below.
                        if (client.e) {
                            client.h()
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e
                            )
                        }
                    }
                } catch (e: Throwable) {
                    client.b(inputStream, errorStream)
                    client.j(false)
                    val retryable = !client.e &&
                        (responseCode == null || com.google.firebase.remoteconfig.internal.c_2.d(responseCode))
                    if (retryable) {
                        client.n(Date(clock.currentTimeMillis()))
                    }
                    // A non-retryable, non-200 status becomes a server exception. A 403 takes its
                    // message from the error stream, and other codes use the formatted default
                    // message containing the status.
                    if (!retryable && responseCode != null && responseCode != 200) {
                        val defaultMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val message = if (responseCode == 403)
                            com.google.firebase.remoteconfig.internal.c_2.f(client.f.errorStream)
                        else defaultMessage
                        client.g(
                            FirebaseRemoteConfigServerException(
                                responseCode, message,
                                FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR
                            )
                        )
                    } else {
                        // Retryable outcomes, missing codes and 200 all end with i() instead of
                        // reporting an exception.
                        client.i()
                    }
                    throw e
                }
                // The stream close and j(false) run before the retry decision, so the connection
                // is released whether or not it is retried.
                client.b(inputStream, errorStream)
                client.j(false)
                // Retryable when in the foreground and the status code is missing or retryable.
                val retryable = !client.e &&
                    (responseCode == null || com.google.firebase.remoteconfig.internal.c_2.d(responseCode))
                if (retryable) {
                    client.n(Date(clock.currentTimeMillis()))
                }
                // For example, a 200 response skips both the exception and the retry schedule and
                // goes straight to i(), while a null code is retried whenever e is false.
                if (!retryable && responseCode != null && responseCode != 200) {
                    val defaultMessage = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode
                    )
                    val message = if (responseCode == 403)
                        com.google.firebase.remoteconfig.internal.c_2.f(client.f.errorStream)
                    else defaultMessage
                    val exception = FirebaseRemoteConfigServerException(
                        responseCode, message,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR
                    )
                    client.g(exception)
                } else {
                    client.i()
                }
                // Clearing the connection and listener fields lets a later attempt start fresh;
                // the continuation then resolves to a completed task holding null.
                client.f = null
                client.g = null
                return Tasks.forResult(null)
            }
            else -> {
                // Deletes a saved game after its snapshot was opened. A result whose data is null,
                // or a snapshot without metadata, leaves metadata null.
                val data = (task.result as SnapshotsClient.DataOrConflict<*>).data as Snapshot?
                val savedGames = first as com.abedalkareem.games_services.u_2
                Log.d("SaveGame", "[DeleteGame] Got result")
                val metadata = data?.metadata
                val result = second as MethodChannel.Result
                // Missing metadata is reported to Flutter as the failed-to-delete-saved-game
                // error, with its code and message from ErrorCodes.
                if (metadata == null) {
                    Log.d("SaveGame", "[DeleteGame] Meta data is null $data")
                    val error = PluginError.FailedToDeleteSavedGame
                    result.error(ErrorCodes.codeOf(error), ErrorCodes.messageOf(error), null)
                } else {
                    Log.d("SaveGame", "[DeleteGame] Start deleting snapshot")
                    // Deletes by the snapshot's metadata; success goes through DispatchAdapter
                    // with code 8, and failure goes to a handler holding the same saved-games
                    // object and result.
                    val deleteTask = savedGames.a().delete(data!!.metadata)
                    val deleteCallback = com.abedalkareem.games_services.r_2(0, savedGames, result)
                    deleteTask.addOnSuccessListener(DispatchAdapter(deleteCallback, 8))
                        .addOnFailureListener(com.abedalkareem.games_services.s_2(savedGames, result))
                }
                // Returns Unit rather than a Task, so the delete outcome reaches Flutter only
                // through the listeners attached above.
                return Unit
            }
        }
    }
}
