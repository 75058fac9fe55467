// Stand-in for BidMachine (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener): a plain class with only the members this project's code calls.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalLoadListener {
}
