/*
 * Builds a short-link request as a Bundle holding the app's API key and a nested parameters
 * Bundle, then submits it through the client as a write call that returns a Task.
 */
package dynamiclinks;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import linkclient.DynamicLinksClient;

@Deprecated
public final class ShortLinkRequest {
    public final DynamicLinksClient client;
    public final Bundle request;
    public final Bundle parameters = new Bundle();

    public ShortLinkRequest(DynamicLinksClient linksClient) {
        this.client = linksClient;
        Bundle bundle = new Bundle();
        this.request = bundle;
        FirebaseApp firebaseApp = linksClient.firebaseApp;
        firebaseApp.a();
        bundle.putString("apiKey", firebaseApp.c.a);
        bundle.putBundle("parameters", this.parameters);
    }

    @Deprecated
    @NonNull
    public final Task<ShortDynamicLinkResult> createShortLink(int dynamicLinkType) {
        Bundle request = this.request;
        // The key is copied from the app options in the constructor, so a null there makes
        // creation fail here before any call is built.
        if (request.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        // The link type is stored as suffix, and the whole bundle is checked before the call is
        // created.
        request.putInt("suffix", dynamicLinkType);
        DynamicLinksClient client = this.client;
        DynamicLinksClient.checkRequest(request);
        DynamicLinksClient.CreateShortLinkCall task = new DynamicLinksClient.CreateShortLinkCall(request);
        return client.api.doWrite(task);
    }
}
