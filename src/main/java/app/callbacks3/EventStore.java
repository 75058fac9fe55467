/*
 * Worker-thread, closeable store for log events grouped by transport context. It persists events,
 * loads batches per context, records sends or failures, deletes events, answers next-call-time and
 * pending queries, and cleans up old entries.
 */
package app.callbacks3;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

import transport.LogEvent;
import transport.TransportContext;
import transport.TransportContextImpl;

@WorkerThread
public interface EventStore extends Closeable {
    Iterable<TransportContext> loadActiveContexts();

    @Nullable
    PersistedEvent persist(TransportContextImpl transportContext, LogEvent event);

    Iterable loadBatch(TransportContextImpl transportContext);

    void recordFailure(long time, TransportContextImpl transportContext);

    void recordSent(Iterable<PersistedEventBase> events);

    void deleteEvents(Iterable<PersistedEventBase> events);

    long getNextCallTime(TransportContext transportContext);

    boolean hasPendingEvents(TransportContextImpl transportContext);

    int cleanUp();
}
