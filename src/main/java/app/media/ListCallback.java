/*
 * Listener event that checks the listener is a non-null PlayerEventListener for type 0, or an
 * AnalyticsListener for any other type; getClass forces the cast and the null check without
 * calling a callback.
 */
package app.media;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import eventing.ListenerRegistry;

import java.util.List;

public final class ListCallback implements ListenerRegistry.Event, ListenerSet.Event {
    public final List tracks;
    public final int type;

    public ListCallback(Object source, List tracks, int type) {
        this.tracks = tracks;
        this.type = type;
    }

    @Override
    public final void invoke(Object that) {
        switch(this.type) {
            case 0:
                ((PlayerEventListener)that).getClass();
                return;
            default:
                ((AnalyticsListener)that).getClass();
        }
    }
}
