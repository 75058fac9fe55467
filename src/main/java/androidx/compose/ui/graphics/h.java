/*
 * Collects one-line static wrappers over Android platform APIs: a two-circle radial gradient
 * shader, a rounded corner at a fixed insets position, a translation request builder, an expedited
 * job flag, and playback and track-change metric fields.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.graphics.Shader;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class h {
    public static android.graphics.RadialGradient c(float f, float f2, float f3, float f4, float f5, float f6, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        // The first three floats give the start circle's centre and radius and the next three the
        // end circle's; the packed long colors are matched by index with the fArr stops.
        return new android.graphics.RadialGradient(f, f2, f3, f4, f5, f6, jArr, fArr, tileMode);
    }

    public static RoundedCorner g(WindowInsets windowInsets) {
        // Position 1 here, versus 3 in g_2.h.
        return windowInsets.getRoundedCorner(1);
    }

    public static ViewTranslationRequest.Builder h(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void i(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void j(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void k(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void n(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }
}
