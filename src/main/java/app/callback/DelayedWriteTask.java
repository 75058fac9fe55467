/*
 * Runs as a Guard token callback that deletes the given events from the backend store and then
 * passes recordFailure the transport context and a time equal to the current clock plus the stored
 * delay.
 */
package app.callback;

import app.callbacks3.EventStore;
import token.Guard;
import transport.TransportContext;

public final class DelayedWriteTask implements Guard.TokenCallback {
    public final Backend backend;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delay;

    public DelayedWriteTask(Backend backend, Iterable events, TransportContext transportContext, long delay) {
        this.backend = backend;
        this.events = events;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override // token.Guard.TokenCallback
    public final Object execute() {
        Backend backend = this.backend;
        EventStore eventStore = backend.store;
        eventStore.deleteEvents(this.events);
        // The time passed is absolute, e.g. clock 10000 with delay 500 gives 10500.
        eventStore.recordFailure(backend.clock.getTime() + this.delay, this.transportContext);
        return null;
    }
}
