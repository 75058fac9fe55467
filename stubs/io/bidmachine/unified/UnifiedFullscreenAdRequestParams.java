// Stand-in for BidMachine's fullscreen ad request params (ad SDK, not served); only the member
// called.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public interface UnifiedFullscreenAdRequestParams {
    AdRequestParameters getAdRequestParameters();
}
