/*
 * Reads the AdRequestParameters carried by a unified banner request and returns them unchanged, so
 * banner code can reach them through one static call.
 */
package app.adparams;

import androidx.annotation.NonNull;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerRequestParams {
    @NonNull
    public static AdRequestParameters getBannerAdRequestParameters(UnifiedBannerAdRequestParams unifiedBannerAdRequestParams) {
        AdRequestParameters adRequestParameters;
        adRequestParameters = unifiedBannerAdRequestParams.getAdRequestParameters_3();
        return adRequestParameters;
    }
}
