/*
 * Event that delivers only the discontinuity reason; getClass makes a null listener fail with
 * NullPointerException before onPositionDiscontinuity is called.
 */
package app.media;

import com.google.android.exoplayer2.Y_2;

import eventing.ListenerRegistry;

public final class PositionDiscontinuityCallback implements ListenerRegistry.Event {
    public final int reason;

    public PositionDiscontinuityCallback(PlayerEventListener.EventTime eventTime, int reason, Y_2.d_2 oldPosition, Y_2.d_2 newPosition) {
        this.reason = reason;
    }

    @Override
    public final void invoke(Object that) {
        PlayerEventListener listener = (PlayerEventListener)that;
        listener.getClass();
        listener.onPositionDiscontinuity(this.reason);
    }
}
