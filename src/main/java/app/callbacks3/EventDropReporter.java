/*
 * Reports dropped-event counts with a reason and a string, offers reset, and exposes the event
 * store data.
 */
package app.callbacks3;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import store.EventStoreData;

public interface EventDropReporter {
    void logDropped(long count, LogEventDropped.Reason reason, String str);

    void reset();

    EventStoreData getEventStore();
}
