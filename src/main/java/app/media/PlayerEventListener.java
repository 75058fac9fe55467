/*
 * Defines the player listener callbacks plus two value types passed to them. EventTime is a
 * snapshot of timing and position state, and EventSet pairs a set of event flags with the
 * EventTime recorded for each flagged event. EventSet is built from a larger map of times and
 * keeps only the ones its flags name, so onEvents receivers can look up the time of any event
 * reported in the batch.
 */
package app.media;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.k0_2;

import decoding.DecoderStats;

import eventing.EventFlags;

import mediasource.MediaData;

import support.Equality;

import video.VideoDimensions;

import java.util.Arrays;

public interface PlayerEventListener {

    /**
     * Immutable snapshot whose equality and hashing cover all ten fields; the two period ids may
     * be null.
     */
    public final static class EventTime {
        public final long realtimeMs;
        public final k0_2 timeline;
        public final int windowIndex;
        @Nullable
        public final com.google.android.exoplayer2.source.h.b_2 mediaPeriodId;
        public final long positionMs;
        public final k0_2 currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final com.google.android.exoplayer2.source.h.b_2 currentMediaPeriodId;
        public final long contentPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(
                long realtimeMs,
                k0_2 timeline,
                int windowIndex,
                @Nullable com.google.android.exoplayer2.source.h.b_2 mediaPeriodId,
                long positionMs,
                k0_2 currentTimeline,
                int currentWindowIndex,
                @Nullable com.google.android.exoplayer2.source.h.b_2 currentMediaPeriodId,
                long contentPositionMs,
                long totalBufferedDurationMs){
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Requires the exact EventTime class, then compares the six numeric fields directly and
         * the four object fields through Equality.areEqual. Any single difference returns false,
         * and so does null or another class.
         */
        public final boolean equals(@Nullable Object obj){
            boolean result = true;
            if (this == obj) {
                return true;
            } else if (obj != null) {
                Class cls  = obj.getClass();
                if (EventTime.class == cls) {
                    EventTime other = (EventTime)obj;

                    if (this.realtimeMs != other.realtimeMs || this.windowIndex != other.windowIndex ||  this.positionMs != other.positionMs || this.currentWindowIndex != other.currentWindowIndex ||  this.contentPositionMs != other.contentPositionMs || this.totalBufferedDurationMs != other.totalBufferedDurationMs || !Equality.areEqual(this.timeline, other.timeline) || !Equality.areEqual(this.mediaPeriodId, other.mediaPeriodId) || !Equality.areEqual(this.currentTimeline, other.currentTimeline) || !Equality.areEqual(this.currentMediaPeriodId, other.currentMediaPeriodId)) {
                      result  = false;
                    }
                    return result;
                }
            }

            return false;
        }

         /**
          * Boxes the primitives so Arrays.hashCode can combine all ten fields in declaration
          * order, the same fields that equals compares.
          */
         public final int hashCode(){
            Long realtime = this.realtimeMs;
            Integer window = this.windowIndex;;
            Long position = this.positionMs;
            Integer currentWindow = this.currentWindowIndex;
            Long contentPosition = this.contentPositionMs;
            Long totalBuffered = this.totalBufferedDurationMs;
            Object[] values = new Object[]{realtime, this.timeline, window, this.mediaPeriodId, position, this.currentTimeline, currentWindow, this.currentMediaPeriodId, contentPosition, totalBuffered};
            return Arrays.hashCode(values);

        }

        }

    public static final class EventSet {
        public final SparseArray<PlayerEventListener.EventTime> eventTimes;
        public final EventFlags flags;

        /**
         * Walks every flag index, maps it to an event code and copies that code's time from the
         * given array. A code with no time makes throw null raise NullPointerException, so callers
         * must record a time for each flagged event. The copy is sized to the flag count, and
         * append is cheapest when codes arrive in ascending order.
         */
        public EventSet(EventFlags flags, SparseArray<PlayerEventListener.EventTime> eventTimes) {
            this.flags = flags;
            SparseArray sparseArray = new SparseArray(flags.bits.size());

            for(int i = 0; i < flags.bits.size(); ++i) {
                int eventCode = flags.flagAt(i);
                PlayerEventListener.EventTime eventTime = (PlayerEventListener.EventTime)eventTimes.get(eventCode);
                if (eventTime == null){
                    throw null;
                }

                sparseArray.append(eventCode, eventTime);
            }

            this.eventTimes =  sparseArray;
        }
        /**
         * Answers from the flags rather than the stored times, so eventTimes is not consulted.
         */
        public final boolean contains(int event) {
            return this.flags.bits.get(event);
        }
    }

    void onTracksChanged(MediaData tracks);

    void onPlayerError(PlaybackException error);

    void onPositionDiscontinuity(int reason);

    void onMediaItemTransition(PlayerEventListener.EventTime eventTime, MediaData mediaItem);

    void onPositionUpdated(PlayerEventListener.EventTime eventTime, int windowIndex, long positionMs);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onLoadStarted(DecoderStats decoderCounters);

    /**
     * Receives the player together with a batch of events; eventSet holds times only for the
     * events its flags name.
     */
    void onEvents(Y_2 player, PlayerEventListener.EventSet eventSet);
}
