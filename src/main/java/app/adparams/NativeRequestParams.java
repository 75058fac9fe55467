/*
 * Returns the AdRequestParameters held by a unified native ad request through one static call, in
 * the same way as the banner and fullscreen helpers in this package.
 */
package app.adparams;

import androidx.annotation.NonNull;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.unified.UnifiedNativeAdRequestParams;

public final class NativeRequestParams {
    @NonNull
    public static AdRequestParameters getNativeAdRequestParameters(UnifiedNativeAdRequestParams unifiedNativeAdRequestParams) {
        AdRequestParameters adRequestParameters;
        adRequestParameters = unifiedNativeAdRequestParams.getAdRequestParameters();
        return adRequestParameters;
    }
}
