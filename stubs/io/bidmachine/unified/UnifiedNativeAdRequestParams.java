// Stand-in for BidMachine's native ad request params (ad SDK, not served); only the member called.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public interface UnifiedNativeAdRequestParams {
    AdRequestParameters getAdRequestParameters();
}
