/*
 * Stores a constructor's four values and reads them differently in each interface method it
 * implements. Only invoke and onComplete use kind to pick a branch. apply writes a log event into
 * SQLite, using target as the event store, data as the event and extra as its transport context,
 * and refuses the write once the database reaches the configured size. invoke forwards media
 * listener events built from the three fields. onComplete either finishes a task result through a
 * fixed sequence of calls or starts an in-app review and answers a method channel.
 */
package app.callbacks3

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.priority.PriorityMapper
import app.rating.RatingPlugin
import app.transport.LogEvent
import app.transport.TransportContext
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.protobuf.GeneratedMessageLite
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.flutter.plugin.common.MethodChannel
import java.util.Collections
import kotlin.math.min

class TaggedCallback(val target: Any?, val kind: Int, val data: Any?, val extra: Any?) : EventStore2.ResultListener, k2_2.a_2, OnCompleteListener<Any?>, ListenerSet.Event<Any?> {

    override fun a(first: d2_2, second: j2_2) {
        val sdk = extra as com.applovin.impl.sdk.k
        com.applovin.impl.p.a(target as com.applovin.impl.p, data as List<*>, sdk, first, second)
    }

    /**
     * Returns the new events row id, or -1 when the event is dropped for lack of space. The events
     * row is inserted before its chunks and metadata because those rows store its id.
     */
    override fun apply(db: Any?): Any? {
        val database = db as SQLiteDatabase
        val store = target as EventStore2
        val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
        // Size is page size times page count, so 4096-byte pages times 250 pages gives 1,024,000
        // bytes.
        val storageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val limits = store.config
        val maxStorage = limits.maxStorageSize()
        val event = data as LogEvent
        // The event is dropped once the database has reached its size limit.
        return if (storageSize >= maxStorage) {
            // Counts one dropped event under CACHE_FULL for this transport name and inserts
            // nothing.
            store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.transportName())
            -1L
        } else {
            val transportContext = extra as TransportContext
            val existingContextId = EventStore2.findTransportContextId(database, transportContext)
            // Reuses the stored context row when one exists. Otherwise it inserts one with
            // next_request_ms 0, adding extras as Base64 text with flag 0 only when extras is
            // non-null.
            val contextId = existingContextId ?: run {
                val values = ContentValues()
                values.put("backend_name", transportContext.backendName)
                values.put("priority", PriorityMapper.toInt(transportContext.priority))
                values.put("next_request_ms", 0)
                val extras = transportContext.extras
                if (extras != null) {
                    values.put("extras", Base64.encodeToString(extras, 0))
                }
                database.insert("transport_contexts", null, values)
            }
            val maxPayload = limits.maxBlobSize()
            val payload = event.encodedPayload().bytes
            // Payloads of up to maxBlobSize bytes, inclusive, stay in the events row; larger ones
            // leave an empty payload there.
            val inline = payload.size <= maxPayload
            val values = ContentValues()
            values.put("context_id", contextId)
            values.put("transport_name", event.transportName())
            values.put("timestamp_ms", event.eventMillis())
            values.put("uptime_ms", event.uptimeMillis())
            values.put("payload_encoding", event.encodedPayload().encoding.name)
            values.put("code", event.code())
            values.put("num_attempts", 0)
            values.put("inline", inline)
            values.put("payload", if (inline) payload else ByteArray(0))
            values.put("product_id", event.productId())
            values.put("pseudonymous_id", event.pseudonymousId())
            values.put("experiment_ids_clear_blob", event.experimentIdsClear())
            values.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted())
            val eventId = database.insert("events", null, values)
            // Payloads above the inline limit are stored as numbered chunks.
            if (!inline) {
                // Rounds up: a 10-byte payload with a 4-byte limit gives 3 chunks covering bytes
                // 0-3, 4-7 and 8-9, with sequence numbers 1 to 3; min stops the last chunk at the
                // payload end.
                val chunkCount = kotlin.math.ceil(payload.size.toDouble() / maxPayload).toInt()
                for (i in 1..chunkCount) {
                    val chunk = payload.copyOfRange((i - 1) * maxPayload, min(i * maxPayload, payload.size))
                    val payloadValues = ContentValues()
                    payloadValues.put("event_id", eventId)
                    payloadValues.put("sequence_num", i)
                    payloadValues.put("bytes", chunk)
                    database.insert("event_payloads", null, payloadValues)
                }
            }
            // Each metadata entry gets its own row keyed by eventId, and the casts require string
            // keys and values.
            for (entry in Collections.unmodifiableMap(event.metadata()).entries) {
                val metadataValues = ContentValues()
                metadataValues.put("event_id", eventId)
                metadataValues.put("name", entry.key as String)
                metadataValues.put("value", entry.value as String)
                database.insert("event_metadata", null, metadataValues)
            }
            eventId
        }
    }

    /**
     * Kind 3 passes a format with its decoder reuse evaluation; any other kind passes a load event
     * with its media load data, both to the listener being notified.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            3 -> DefaultAnalyticsCollector.U(target as AnalyticsListener.EventTime, data as Format, extra as DecoderReuseEvaluation, listener as AnalyticsListener)
            else -> DefaultAnalyticsCollector.m0(target as AnalyticsListener.EventTime, data as LoadEventInfo, extra as MediaLoadData, listener as AnalyticsListener)
        }
    }

    /**
     * Kind 2 calls e, c(2), d and b on the task result in that order. It builds q_2 from target
     * and the completion source in data, and passes extra as the message.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            2 -> {
                val remote = target as com.google.firebase.firestore.remote.r_2
                val result = task.result as io.grpc.d_2
                result.e(com.google.firebase.firestore.remote.q_2(remote, data as TaskCompletionSource<*>), remote.a())
                result.c(2)
                result.d(extra as GeneratedMessageLite<*, *>)
                result.b()
                return
            }
            else -> if (task.isSuccessful) {
                val result = task.result as ReviewInfo
                val activity = (target as RatingPlugin).activity
                if (activity != null) {
                    val flow = (data as com.google.android.play.core.review.b_2).a(activity, result)
                    flow.addOnCompleteListener(io.flutter.plugins.webviewflutter.u_2(extra as MethodChannel.Result, 6))
                }
            } else {
                (extra as MethodChannel.Result).success("false")
                return
            }
        }
    }
}
