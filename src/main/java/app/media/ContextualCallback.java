/*
 * Carries a type code plus two payload objects and implements several callback interfaces, each of
 * which casts first and second to the types its branch needs. Only accept and invoke read the
 * type; the other methods always take the same route, so the payloads must suit whichever
 * interface the object is registered under.
 */
package app.media;

import android.app.Activity;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

import app.callback2.ConsumerSource;
import app.callback2.Sink;

import com.applovin.impl.p;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.exoplayer2.Y_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import eventing.EventFlags;
import eventing.ListenerRegistry;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class ContextualCallback implements ListenerRegistry.FlagsEvent, ListenerSet.Event, com.applovin.impl.d_2.b_2, NonNullConsumer, ConsumerSource.Subscriber, io.bidmachine.media3.common.util.ListenerSet.Event, InvalidCTAUrlListener {
    public final int type;
    /**
     * The expected types of these payloads depend on the type code and on which interface method
     * is called, and nothing checks them until the cast.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes the type at 2 so that invoke delivers the format, together with the event time,
     * through the listener's c method.
     */
    public ContextualCallback(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        this.type = 2;
        this.first = eventTime;
        this.second = format;
    }

    public ContextualCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Activity activity) {
        MaxDebuggerAdUnitWaterfallsListActivity waterfallsActivity = (MaxDebuggerAdUnitWaterfallsListActivity)activity;
        p.c((com.applovin.impl.m_2)this.first, (com.applovin.impl.sdk.k)this.second, waterfallsActivity);
    }

    /**
     * Here first is the builder being filled and second is the list passed alongside it. Type 5
     * goes to the companion parser, type 6 to the linear parser, and every other type to the
     * video-clicks parser.
     */
    @Override
    public void accept(Object value) {
        int type = this.type;
        ParseResult result = (ParseResult)value;
        switch(type) {
            case 5:
                CompanionParser.k((Companion.Builder)this.first, (List)this.second, result);
                break;
            case 6:
                LinearParser.f((Linear.Builder)this.first, (List)this.second, result);
                break;
            default:
                VideoClicksParser.b((VideoClicks.Builder)this.first, (List)this.second, result);
        }

    }

    /**
     * Forwards the same sink to first and then to second, so both must be subscribers, and first
     * sees the sink before second does.
     */
    @Override
    public void onSubscribe(Sink sink) {
        ((ConsumerSource.Subscriber)this.first).onSubscribe(sink);
        ((ConsumerSource.Subscriber)this.second).onSubscribe(sink);
    }

    /**
     * Here first must be the collector whose event times get narrowed to the flagged events, and
     * second is passed on as the player. The EventSet constructor throws if a flagged event has no
     * stored time, which happens before any listener is called.
     */
    @Override
    public void invokeWithFlags(Object listener, EventFlags flags) {
        PlayerEventListener playerListener = (PlayerEventListener)listener;
        PlayerEventListener.EventSet eventSet = new PlayerEventListener.EventSet(flags, ((MediaAnalyticsCollector)this.first).eventTimes);
        playerListener.onEvents((Y_2)this.second, eventSet);
    }

    @Override
    public void invalidCTAUrl() {
        ViewControllerVast.b((ViewControllerVast)this.first, (InterstitialActionBehaviour)this.second);
    }

    /**
     * Types 1 to 3 target the androidx AnalyticsListener with a string, a Format or an audio track
     * config. Type 9 and every other code target the bidmachine listener through static collector
     * helpers, passing commands for type 9 and an audio track config otherwise.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 1:
                ((AnalyticsListener)listener).O((AnalyticsListener.EventTime)this.first, (String)this.second);
                return;
            case 2:
                ((AnalyticsListener)listener).c((AnalyticsListener.EventTime)this.first, (Format)this.second);
                return;
            case 3:
                ((AnalyticsListener)listener).M((AnalyticsListener.EventTime)this.first, (AudioSink.AudioTrackConfig)this.second);
                return;
            case 9: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)listener;
                DefaultAnalyticsCollector.o0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.first, (Player.Commands)this.second, analyticsListener);
                return;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)listener;
                DefaultAnalyticsCollector.a((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.first, (io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig)this.second, analyticsListener);
            }
        }
    }
}
