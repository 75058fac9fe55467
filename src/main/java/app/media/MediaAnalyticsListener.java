/*
 * Declares the callbacks a media analytics listener receives from playback, decoders, audio output
 * and rendering, on top of the four interfaces it extends. No behaviour is defined here, so
 * implementers supply all of it.
 */
package app.media;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.I_2;
import com.google.android.exoplayer2.Y_2;
import com.google.common.collect.ImmutableList;

import decoding.DecoderReuseResult;
import decoding.DecoderStats;

import transfer.TransferMonitor;

public interface MediaAnalyticsListener extends
        Y_2.c_2,
        com.google.android.exoplayer2.source.i,
        TransferMonitor.Listener,
        com.google.android.exoplayer2.drm.a_2 {

    void notifySeekStarted();

    /**
     * selectedMediaPeriod is annotated nullable, so implementers must handle its absence.
     */
    void onMediaPeriodsCreated(ImmutableList loadedMediaPeriods, @Nullable com.google.android.exoplayer2.source.h.b_2 selectedMediaPeriod);

    void onPlaybackSuppressionChanged(PlaybackSuppressionReason playbackSuppressionReason);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioDecoderReleased(String decoderName);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderReleased(String decoderName);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onPlayerInitialized(Y_2 player, Looper applicationLooper);

    void onVideoEnabled(DecoderStats decoderCounters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * The reuse evaluation is nullable, so an implementation must cope with a format change that
     * carries none; the audio variant below has the same rule.
     */
    void onVideoInputFormatChanged(I_2 format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    void onVideoDisabled(DecoderStats decoderCounters);

    void onAudioEnabled(DecoderStats decoderCounters);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(I_2 format, @Nullable DecoderReuseResult decoderReuseEvaluation);

    void onAudioDisabled(DecoderStats decoderCounters);

    /**
     * Declared alongside the callbacks, so any implementation must also provide its own teardown.
     */
    void release();
}
