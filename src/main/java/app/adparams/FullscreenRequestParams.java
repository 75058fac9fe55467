/*
 * Reads the AdRequestParameters carried by a unified fullscreen request and returns them as is; a
 * null request argument makes the getter call throw NullPointerException.
 */
package app.adparams;

import androidx.annotation.NonNull;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class FullscreenRequestParams {
    @NonNull
    public static AdRequestParameters getFullscreenAdRequestParameters(UnifiedFullscreenAdRequestParams unifiedFullscreenAdRequestParams) {
        AdRequestParameters adRequestParameters;
        adRequestParameters = unifiedFullscreenAdRequestParams.getAdRequestParameters();
        return adRequestParameters;
    }
}
