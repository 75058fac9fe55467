// Stand-in for the Moloco SDK's event data (ad SDK, not served); only its constructor is called.
package com.moloco.sdk.internal.services.events;

public final class EventData {
    public EventData(String name, String value, boolean first, boolean second) {
    }
}
