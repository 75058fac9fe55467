/*
 * Immutable stored event pairing a database id with its transport context and log event. It
 * implements PersistedEventBase and compares by all three values.
 */
package app.callbacks3;

import transport.LogEvent;
import transport.TransportContext;

public final class PersistedEvent extends PersistedEventBase {
    public final long eventId;
    public final TransportContext transportContext;
    public final LogEvent event;

    /**
     * transportContext is checked before event, so when both are null the message is "Null
     * transportContext". eventId may be any long.
     */
    public PersistedEvent(long eventId, TransportContext transportContext, LogEvent event) {
        this.eventId = eventId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override // app.callbacks3.PersistedEventBase
    public LogEvent getEvent() {
        return this.event;
    }

    @Override // app.callbacks3.PersistedEventBase
    public long getEventId() {
        return this.eventId;
    }

    @Override // app.callbacks3.PersistedEventBase
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any PersistedEventBase, so another implementation with equal id, context and
        // event compares equal.
        if (obj instanceof PersistedEventBase) {
            PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
            return this.eventId == persistedEventBase.getEventId() && this.transportContext.equals(persistedEventBase.getTransportContext()) && this.event.equals(persistedEventBase.getEvent());
        }
        return false;
    }

    public int hashCode() {
        // Uses the same scheme as EventStoreConfig.hashCode: the long id is folded by xoring its
        // halves, then the context and event hashes are mixed in with multiplier 1000003.
        long id = this.eventId;
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + String.valueOf(this.transportContext) + ", event=" + String.valueOf(this.event) + "}";
    }
}
