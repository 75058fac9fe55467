/*
 * Static one-call wrappers for credential exceptions, credential options, create-credential
 * responses and HTTP request builders.
 */
package androidx.credentials;

import android.credentials.CreateCredentialException;
import android.net.http.UrlRequest;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CreateEntry;

public final class b_2 {
    public static CreateCredentialException h(String str, String str2) {
        return new CreateCredentialException(str, str2);
    }

    public static UrlRequest.Builder l(UrlRequest.Builder builder) {
        return builder.setPriority(0);
    }

    public static BeginGetCredentialOption n(Bundle bundle, String str, String str2) {
        // Arguments are reordered: the bundle comes first in this helper but last in the
        // constructor, so str and str2 fill the first two slots.
        return new BeginGetCredentialOption(str, str2, bundle);
    }

    public static void o() {
    }

    public static void r(UrlRequest.Builder builder, String str) {
        // str is sent verbatim, e.g. "bytes=0-1023" asks for the first 1024 bytes.
        builder.addHeader("Range", str);
    }

    public static void s(BeginCreateCredentialResponse.Builder builder, CreateEntry createEntry) {
        builder.addCreateEntry(createEntry);
    }

    public static void u() {
    }
}
