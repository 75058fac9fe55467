/*
 * Static one-call wrappers over measurement deletion, credential actions, activity transitions,
 * broadcasts, and HTTP upload and header APIs.
 */
package androidx.credentials;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.app.slice.Slice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.service.credentials.Action;

public final class d_2 {
    public static DeletionRequest.Builder g(DeletionRequest.Builder builder) {
        return builder.setMatchBehavior(0);
    }

    public static Action j(Slice slice) {
        return new Action(slice);
    }

    public static void n() {
    }

    public static void p(MeasurementManager measurementManager, Uri uri, java.util.concurrent.Executor executor, OutcomeReceiver outcomeReceiver) {
        // Same call as c_2.q: a null input event, with the result delivered to outcomeReceiver on
        // executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static void q(Activity activity) {
        activity.overrideActivityTransition(1, 0, 0);
    }

    public static void r(Context context, Intent intent, Bundle bundle) {
        // The receiver permission is null, so none is required; bundle is passed as the broadcast
        // options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void t(UploadDataSink uploadDataSink) {
        // Reports the read as done with the final-chunk flag false.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void u(UrlRequest.Builder builder, String str) {
        // str becomes the User-Agent header value as given.
        builder.addHeader("User-Agent", str);
    }
}
