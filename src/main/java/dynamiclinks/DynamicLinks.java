/*
 * Declares the deprecated dynamic-link entry point: a per-app instance fetched from the
 * FirebaseApp's component registry, which builds short-link requests and resolves link data from
 * an intent or URI as asynchronous Tasks.
 */
package dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

@Deprecated
public abstract class DynamicLinks {
    @Deprecated
    @NonNull
    public static synchronized DynamicLinks getInstance(@NonNull FirebaseApp firebaseApp) {
        return firebaseApp.get(DynamicLinks.class);
    }

    @Deprecated
    @NonNull
    public abstract ShortLinkRequest newRequest();

    @Deprecated
    @NonNull
    public abstract Task<PendingDynamicLinkData> getDynamicLinkFromIntent(@Nullable Intent intent);

    @Deprecated
    @NonNull
    public abstract Task<PendingDynamicLinkData> getDynamicLinkFromUri(@NonNull Uri uri);
}
