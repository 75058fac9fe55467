/*
 * Bundles one-line static wrappers over Android platform APIs: reading rounded corners from a
 * Display or WindowInsets, setting a track-change reason, failing an OutcomeReceiver and putting a
 * text value into a translation request.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class g_2 {
    public static RoundedCorner g(int i, Display display) {
        return display.getRoundedCorner(i);
    }

    public static RoundedCorner h(WindowInsets windowInsets) {
        // Fixed position 3, whereas g takes the position from its caller.
        return windowInsets.getRoundedCorner(3);
    }

    public static void k(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void l(OutcomeReceiver outcomeReceiver, Throwable th) {
        // Failure counterpart of f.j, which reports success.
        outcomeReceiver.onError(th);
    }

    public static void o(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
