// Stand-in for BidMachine's banner ad request params (ad SDK, not served); only the member called.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public interface UnifiedBannerAdRequestParams {
    AdRequestParameters getAdRequestParameters_3();
}
