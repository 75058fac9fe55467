// Stand-in for BidMachine's ad request parameters (ad SDK, not served); only its type is used.
package io.bidmachine;

public interface AdRequestParameters {
}
