/*
 * Contract for handing an encoded payload and its transport context to a sender, together with a
 * callback.
 */
package app.work;

import app.runtime.EncodedPayload;
import app.runtime.TransportContext;
import app.transport.TransportCallback;

public interface EventSink {
    void send(TransportContext context, EncodedPayload payload, TransportCallback callback);
}
