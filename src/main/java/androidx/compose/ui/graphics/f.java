/*
 * Groups one-line static wrappers over Android platform APIs for media metrics, view translation,
 * outcome callbacks and content info, each doing one call or cast.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.translation.ViewTranslationCallback;

public final class f {
    public static PlaybackErrorEvent.Builder c() {
        return new PlaybackErrorEvent.Builder();
    }

    public static ViewTranslationCallback g(Object obj) {
        // Unchecked cast: an object of another type throws ClassCastException.
        return (ViewTranslationCallback) obj;
    }

    public static void i(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void j(OutcomeReceiver outcomeReceiver, Object obj) {
        // Success path of an OutcomeReceiver; g_2.l delivers the failure path.
        outcomeReceiver.onResult(obj);
    }

    public static void k(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
