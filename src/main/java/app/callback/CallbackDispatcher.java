/*
 * Bundles many unrelated single-method callbacks into one class: each instance captures a kind
 * selector and two objects, and whichever interface method the caller invokes casts those objects
 * and forwards them, mostly to static helpers. Where one method serves several callbacks (accept,
 * apply, onComplete and invoke), kind picks the branch, so each constructor call must pair a kind
 * with first and second objects of exactly the types that branch casts to; a mismatch surfaces
 * only as a ClassCastException when the callback runs. The two largest bodies load a batch of
 * stored transport events together with their metadata from SQLite, and apply a write batch result
 * to a local document cache and its overlays. All three fields are final and set once in the
 * constructor.
 */
package app.callback;

import cache.OverlayCache;
import cache.RemoteDocumentCache;
import app.mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationBatchResult;
import app.mutation.MutationResult;
import app.callbacks3.BatchLimits;
import app.callbacks3.EventStore2;
import app.callbacks3.PersistedEvent;
import app.callbacks3.PersistedEventBase;
import query.NamedQuery;
import query.QueryParams;
import runner.Input;
import runner.Operation;
import runner.Stage;
import token.Guard;
import transport.EncodedPayload;
import transport.TransportContext;
import util.Assertions;
import util.Producer;
import app.callbacks4.ResultSupplier;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.q6_2;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.core.B_2;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.remote.w_2;
import com.google.firestore.bundle.BundledQuery;
import com.google.protobuf.InvalidProtocolBufferException;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.j60;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.u62;
import com.yandex.mobile.ads.impl.wr0;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.util.Executable;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * One method can satisfy several interfaces at once: the two ListenerSet.Event types both call
 * invoke(Object), while Executable and Guard.TokenCallback share the name execute with different
 * parameter lists.
 */
public final class CallbackDispatcher implements Guard.TokenCallback, EventStore2.ResultListener, Producer, ResultSupplier, Operation, ListenerSet.Event, ApsAsyncUtil.ApsReturnRunnable, k2_2.a_2, NonNullConsumer, wr0.a_2, io.bidmachine.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent, Executable, OnCompleteListener {
    // Selects which callback body runs where one method serves several callbacks.
    public final int kind;
    /**
     * First captured object; its type depends on kind and on the method invoked, e.g. an
     * EventStore2 in apply kind 1 but the trace section name String in perform.
     */
    public final Object first;
    /**
     * Second captured object, typed the same way, e.g. the TransportContext in apply kind 1 or the
     * Stage in perform.
     */
    public final Object second;

    /**
     * Stores the values without checks; nothing is validated until a callback method casts them.
     */
    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores kind and passes both captured objects plus the callback arguments to a static method
     * of q6_2.
     */
    @Override // com.applovin.impl.k2_2.a_2
    public final void a(d2_2 item, j2_2 result) {
        q6_2.a((q6_2) this.first, (com.applovin.impl.sdk.k) this.second, item, result);
    }

    /**
     * Kinds 8, 9 and 10 route the ParseResult to the Ad, InLine and Linear parser helpers with the
     * captured builder and list; every other kind falls to the Wrapper branch, so it must carry a
     * Wrapper.Builder.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        int i = this.kind;
        ParseResult parseResult = (ParseResult) obj;
        switch (i) {
            case 8:
                AdParser.a((Ad.Builder) this.first, (List) this.second, parseResult);
                return;
            case 9:
                InLineParser.n((InLine.Builder) this.first, (List) this.second, parseResult);
                return;
            case 10:
                LinearParser.e((Linear.Builder) this.first, (List) this.second, parseResult);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) this.first, (List) this.second, parseResult);
                return;
        }
    }

    /**
     * Kind 1 takes a SQLiteDatabase and returns a list of persisted events with metadata; any
     * other kind takes a Cursor row and returns a NamedQuery, or null when the cursor itself is
     * null.
     */
    @Override
    public final Object apply(Object obj) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (this.kind) {
            case 1:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                EventStore2 eventStore2 = (EventStore2) firstValue;
                BatchLimits limits = eventStore2.limits;
                // The first query may fill the whole batch limit from the context's own priority
                // alone.
                int batchSize = limits.maxBatchSize();
                TransportContext transportContext = (TransportContext) secondValue;
                List queryEvents = eventStore2.queryEvents(database, transportContext, batchSize);
                // Fill the rest of the batch with events of the other priorities.
                for (Priority priority : Priority.values()) {
                    // The context's own priority is skipped because its events were already loaded
                    // above.
                    if (priority != transportContext.priority) {
                        // Remaining room is recomputed on each pass, e.g. a limit of 50 with 45
                        // already loaded asks the next priority for at most 5; once it reaches 0
                        // no further priority is queried.
                        int maxBatchSize = limits.maxBatchSize() - queryEvents.size();
                        if (maxBatchSize <= 0) {
                            break;
                        }
                        queryEvents.addAll(eventStore2.queryEvents(database, transportContext.withPriority(priority), maxBatchSize));
                    }
                }
                // Maps each event id to the set of its metadata pairs, so all metadata comes from
                // one query instead of one per event.
                HashMap hashMap = new HashMap();
                // Builds a comma-separated id list, e.g. ids 3, 7 and 9 give event_id IN (3,7,9);
                // no comma follows the last id.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < queryEvents.size(); i++) {
                    sb.append(((PersistedEventBase) queryEvents.get(i)).getEventId());
                    if (i < queryEvents.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Columns are read back by index 0, 1 and 2 below, so the order of this column
                // array must match those indexes.
                Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        Set set = (Set) hashMap.get(j);
                        // The set for an id is created on its first metadata row and reused for
                        // the following rows.
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(j, set);
                        }
                        set.add(new EventStore2.EventMetadata(query.getString(1), query.getString(2)));
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    query.close();
                }
                // Attach the stored metadata to each loaded event.
                ListIterator listIterator = queryEvents.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEventBase persistedEventBase = (PersistedEventBase) listIterator.next();
                    if (hashMap.containsKey(persistedEventBase.getEventId())) {
                        // Events are rebuilt rather than changed: the payload is copied into a
                        // builder, each metadata pair added, and the list slot replaced with a new
                        // PersistedEvent keeping the same id and context; events without metadata
                        // stay as loaded.
                        EncodedPayload.Builder builder = persistedEventBase.getEvent().toBuilder();
                        for (EventStore2.EventMetadata eventMetadata : (Set<EventStore2.EventMetadata>) hashMap.get(persistedEventBase.getEventId())) {
                            builder.addMetadata(eventMetadata.name, eventMetadata.value);
                        }
                        listIterator.set(new PersistedEvent(persistedEventBase.getEventId(), persistedEventBase.getTransportContext(), builder.build()));
                    }
                }
                return queryEvents;
            default:
                // Expects a row whose column 0 holds the read-time seconds, column 1 the
                // nanoseconds and column 2 the serialized BundledQuery bytes.
                String queryName = (String) secondValue;
                Cursor cursor = (Cursor) obj;
                // Null check on the owning cache.
                ((com.google.firebase.firestore.local.g_2) firstValue).getClass();
                NamedQuery namedQuery = null;
                if (cursor != null) {
                    try {
                        BundledQuery bundledQuery = BundledQuery.i(cursor.getBlob(2));
                        // Only FIRST maps to LIMIT_TO_FIRST; every other limit type becomes
                        // LIMIT_TO_LAST.
                        Query.LimitType limitType = bundledQuery.e().equals(BundledQuery.LimitType.FIRST) ? Query.LimitType.LIMIT_TO_FIRST : Query.LimitType.LIMIT_TO_LAST;
                        B_2 target = w_2.e(bundledQuery.f(), bundledQuery.g());
                        QueryParams queryParams = new QueryParams(target, limitType);
                        Object noVersion = com.google.firebase.firestore.model.p.c;
                        long seconds = cursor.getLong(0);
                        int nanos = cursor.getInt(1);
                        // The read time is rebuilt from the two stored columns, e.g. seconds 12
                        // and nanos 500 give 12 s plus 500 ns.
                        Timestamp timestamp = new Timestamp(seconds, nanos);
                        com.google.firebase.firestore.model.p readTime = new com.google.firebase.firestore.model.p(timestamp);
                        namedQuery = new NamedQuery(queryName, queryParams, readTime);
                    } catch (InvalidProtocolBufferException e) {
                        // A blob that does not parse is reported through Assertions.error with the
                        // parse exception.
                        Assertions.error("NamedQuery failed to parse: %s", e);
                        throw null;
                    }
                }
                return namedQuery;
        }
    }

    /**
     * Passes the listener, the captured ad and the broken-creative event to a static FullScreenAd
     * helper.
     */
    @Override // io.bidmachine.util.Executable
    public final void execute(Object obj) {
        FullScreenAdListener listener = (FullScreenAdListener) obj;
        FullScreenAd.p((FullScreenAd) this.first, (BrokenCreativeEvent) this.second, listener);
    }

    @Override // io.bidmachine.util.Executable
    public final boolean executeSafely(Object obj) {
        // Delegates to a static helper, passing this callback and the argument.
        return io.bidmachine.util.a_2.a(this, obj);
    }

    @Override // runner.Operation
    public final Object perform(Input input) {
        String sectionName = (String) this.first;
        Stage stage = (Stage) this.second;
        try {
            // The section is named by the captured string and wraps only the stage's own
            // operation; ending it in finally keeps begin and end paired on this thread even when
            // the operation throws.
            Trace.beginSection(sectionName);
            return stage.operation.perform(input);
        } finally {
            Trace.endSection();
        }
    }

    @Override // app.callbacks4.ResultSupplier
    public final Object get() {
        int i = 0;
        com.google.firebase.firestore.local.a_2 localStore = (com.google.firebase.firestore.local.a_2) this.first;
        MutationBatchResult mutationBatchResult = (MutationBatchResult) this.second;
        MutationBatch batch = mutationBatchResult.batch;
        localStore.c.h(batch, mutationBatchResult.commitTime);
        Iterator it = batch.keys().iterator();
        while (it.hasNext()) {
            com.google.firebase.firestore.model.i next = (com.google.firebase.firestore.model.i) it.next();
            RemoteDocumentCache remoteDocumentCache = localStore.e;
            MutableDocument withoutChangeCallbacks = remoteDocumentCache.get(next);
            // Every key written by the batch must have a version in the result; the hard assert
            // fails otherwise.
            com.google.firebase.firestore.model.p docVersion = (com.google.firebase.firestore.model.p) mutationBatchResult.docVersions.b(next);
            Assertions.hardAssert(docVersion != null, "docVersions should contain every doc in the write.");
            // A document is updated only when its cached version is older than the acknowledged
            // one, e.g. cached 5 against 7 updates, 7 against 7 does not.
            boolean needsUpdate = withoutChangeCallbacks.c.compareTo(docVersion) < 0;
            List<MutationResult> results = mutationBatchResult.results;
            List<Mutation> mutations = batch.mutations;
            if (needsUpdate) {
                int size = mutations.size();
                // Mutations and results are paired by index, so both lists must have the same
                // length.
                Assertions.hardAssert(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
                for (int i2 = 0; i2 < size; i2++) {
                    Mutation mutation = mutations.get(i2);
                    // Only mutations whose key matches this document are applied, in batch order,
                    // since one batch may hold several for the same key.
                    if (mutation.key.equals(withoutChangeCallbacks.a)) {
                        mutation.applyTo(withoutChangeCallbacks, results.get(i2));
                    }
                }
                if (withoutChangeCallbacks.m()) {
                    // The updated document is written back with the batch's commit version only
                    // when m() returns true.
                    remoteDocumentCache.add(withoutChangeCallbacks, mutationBatchResult.commitVersion);
                }
            }
        }
        localStore.c.i(batch);
        localStore.c.a();
        localStore.d.c(batch.batchId);
        OverlayCache overlayCache = localStore.f_3;
        // Collects the keys whose result has non-empty transform results; index i in results
        // belongs to batch.mutations at index i.
        HashSet hashSet = new HashSet();
        while (true) {
            List<MutationResult> results = mutationBatchResult.results;
            if (i >= results.size()) {
                break;
            }
            if (!results.get(i).transformResults.isEmpty()) {
                hashSet.add(batch.mutations.get(i).key);
            }
            i++;
        }
        // Re-saves whatever overlayCache.store returns for those keys only, before the documents
        // for all batch keys are read back.
        overlayCache.saveOverlays(overlayCache.store.getAll(hashSet));
        return localStore.f_3.getDocuments(batch.keys());
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Forwards the listener and flags with the captured collector and player to a static
        // DefaultAnalyticsCollector helper.
        DefaultAnalyticsCollector.c0((DefaultAnalyticsCollector) this.first, (Player) this.second, listener, flagSet);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 21 goes to the analytics plugin helper with a captured Function1; any other kind
        // treats first as the auth Result and second as the FirebaseUser.
        switch (this.kind) {
            case 21:
                FlutterFirebaseAnalyticsPlugin.t((FlutterFirebaseAnalyticsPlugin) this.first, (Function1) this.second, task);
                return;
            default: {
                GeneratedAndroidFirebaseAuth.Result result = (GeneratedAndroidFirebaseAuth.Result) this.first;
                FlutterFirebaseAuthUser.s((FirebaseUser) this.second, result, task);
                return;
            }
        }
    }

    @Override // com.amazon.aps.shared.util.ApsAsyncUtil.ApsReturnRunnable
    public final Object run() {
        String value = (String) this.first;
        // Field order is reversed relative to the call: first holds the string and second the
        // Context.
        return Aps.c((Context) this.second, value);
    }

    @Override // token.Guard.TokenCallback
    public final Object execute() {
        // Loads a batch for the captured transport context from the Backend's store and returns it
        // as the callback result.
        return ((Backend) this.first).store.loadBatch((TransportContext) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 5 calls the listener's p directly; kinds 12 to 14 use static methods of bz with an
        // ld listener; 15, 17, 18 and every other kind use DefaultAnalyticsCollector helpers, with
        // unlisted kinds falling to the AudioAttributes branch.
        switch (this.kind) {
            case 5:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).p((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, (MediaLoadData) this.second);
                return;
            case 12: {
                ld listener = (ld) obj;
                bz.N((ld.a_2) this.first, (j60) this.second, listener);
                return;
            }
            case 13: {
                ld listener = (ld) obj;
                bz.T((ld.a_2) this.first, (u62) this.second, listener);
                return;
            }
            case 14: {
                ld listener = (ld) obj;
                bz.U((ld.a_2) this.first, (String) this.second, listener);
                return;
            }
            case 15: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second, listener);
                return;
            }
            case 17: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                DefaultAnalyticsCollector.I(eventTime, (Exception) this.second, listener);
                return;
            }
            case 18: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.first;
                DefaultAnalyticsCollector.w(eventTime2, (String) this.second, listener);
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, listener);
                return;
            }
        }
    }
}
