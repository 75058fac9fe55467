/*
 * Event that stores an event time, window index and position and passes them unchanged to
 * onPositionUpdated on each listener it is invoked with; that listener must be a
 * PlayerEventListener.
 */
package app.media;

import eventing.ListenerRegistry;

public final class PositionUpdateCallback implements ListenerRegistry.Event {
    public final PlayerEventListener.EventTime eventTime;
    public final long position;
    public final int windowIndex;

    public PositionUpdateCallback(PlayerEventListener.EventTime eventTime, int windowIndex, long position, long timestamp) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.position = position;
    }

    @Override
    public final void invoke(Object that) {
        ((PlayerEventListener)that).onPositionUpdated(this.eventTime, this.windowIndex, this.position);
    }
}
