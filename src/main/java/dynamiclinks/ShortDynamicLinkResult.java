/*
 * Describes the deprecated result of creating a short link: short and preview links, each possibly
 * null, and a non-null list of warnings with optional messages.
 */
package dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Deprecated
public interface ShortDynamicLinkResult {

    @Deprecated
    public interface Warning {
        @Deprecated
        @Nullable
        String getMessage();
    }

    @Deprecated
    @Nullable
    Uri getPreviewLink();

    @Deprecated
    @Nullable
    Uri getShortLink();

    @Deprecated
    @NonNull
    List<? extends Warning> getWarnings();
}
