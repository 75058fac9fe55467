/*
 * Abstract value type for a stored event: its id, transport context and log event.
 */
package app.callbacks3;

import com.google.auto.value.AutoValue;

import transport.LogEvent;
import transport.TransportContext;

@AutoValue
public abstract class PersistedEventBase {
    public abstract LogEvent getEvent();

    public abstract long getEventId();

    public abstract TransportContext getTransportContext();
}
