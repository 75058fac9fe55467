/*
 * Static one-call wrappers over Android ad-services, measurement, credential, activity, audio and
 * HTTP APIs; each performs a single factory call, constructor or setter, mostly with fixed
 * arguments.
 */
package androidx.credentials;

import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.content.Context;
import android.credentials.GetCredentialException;
import android.media.AudioTrack;
import android.net.Uri;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;
import android.os.OutcomeReceiver;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialRequest;

import java.util.concurrent.Executor;

public final class c_2 {
    public static AdSelectionSignals c() {
        // Signals are parsed from the literal "{}", an empty JSON object.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier d() {
        // A fixed identifier string, not taken from the caller.
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static DeletionRequest.Builder e(DeletionRequest.Builder builder) {
        return builder.setDeletionMode(0);
    }

    public static GetCredentialException f(String str, String str2) {
        return new GetCredentialException(str, str2);
    }

    public static BeginCreateCredentialResponse.Builder k() {
        return new BeginCreateCredentialResponse.Builder();
    }

    public static BeginGetCredentialRequest.Builder l() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static void q(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // Registers the source with a null input event; the outcome or error is delivered to
        // outcomeReceiver on executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static void r(Activity activity) {
        // Transition type 0 with both animation resources set to 0; d_2.q makes the same call for
        // type 1.
        activity.overrideActivityTransition(0, 0, 0);
    }

    public static void s(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void t(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider) {
        // Passes a null executor, whereas e.r lets the caller choose one.
        builder.setUploadDataProvider(uploadDataProvider, null);
    }
}
