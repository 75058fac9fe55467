/*
 * Provides one shared EventData built from empty strings and two false flags, created once at
 * class load.
 */
package com.moloco.sdk.internal.services.events;

import org.jetbrains.annotations.NotNull;

public final class EventsDefaults {

    @NotNull
    public static final EventData emptyEvent;

    static {
        emptyEvent = new EventData("", "", false, false);
    }
}
