/*
 * Static one-call wrappers over Android credential-service, HTTP, ad-services and activity-option
 * APIs; the URL request helper i attaches one shared executor to every builder it creates, and p
 * adds headers to such builders.
 */
package androidx.credentials;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.app.ActivityOptions;
import android.app.slice.Slice;
import android.net.http.HttpEngine;
import android.net.http.UrlRequest;
import android.net.http.UrlRequest.Callback;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a_2 {
    /**
     * Created once with the class, this single thread runs callbacks for every request built
     * through i, so callbacks from separate requests run one at a time and a slow one delays the
     * rest.
     */
    private static final Executor URL_REQUEST_EXECUTOR = Executors.newSingleThreadExecutor();

    public static ActivityOptions e(ActivityOptions activityOptions) {
        // Returns the updated options object so callers can chain further settings.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static UrlRequest.Builder i(HttpEngine httpEngine, String str, UrlRequest.Callback urlRequest$Callback) {
        return httpEngine.newUrlRequestBuilder(str, URL_REQUEST_EXECUTOR, urlRequest$Callback);
    }

    public static CredentialEntry k(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        return new CredentialEntry(beginGetCredentialOption, slice);
    }

    public static void m() {
        new JoinCustomAudienceRequest.Builder();
    }

    public static void p(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    public static void q(BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCreateEntry(remoteEntry);
    }

    public static void r() {
    }
}
