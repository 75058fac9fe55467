/*
 * Static one-call wrappers that create ad data builders, credential-state exceptions and
 * calling-app info, clear deletion domain URIs and attach upload providers to HTTP request
 * builders.
 */
package androidx.credentials;

import android.adservices.common.AdData;
import android.adservices.measurement.DeletionRequest;
import android.content.pm.SigningInfo;
import android.credentials.ClearCredentialStateException;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;
import android.service.credentials.CallingAppInfo;

import java.util.concurrent.Executor;

public final class e {
    public static AdData.Builder b() {
        return new AdData.Builder();
    }

    public static DeletionRequest.Builder d(DeletionRequest.Builder builder) {
        // Passes null rather than an empty list for the domain URIs.
        return builder.setDomainUris(null);
    }

    public static ClearCredentialStateException f(String str, String str2) {
        return new ClearCredentialStateException(str, str2);
    }

    public static CallingAppInfo j(String str, SigningInfo signingInfo, String str2) {
        // Argument order matches the constructor: package name, signing info, then origin.
        return new CallingAppInfo(str, signingInfo, str2);
    }

    public static void n() {
    }

    public static void r(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        // Unlike c_2.t, the caller chooses the executor used for upload callbacks.
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void t() {
    }
}
