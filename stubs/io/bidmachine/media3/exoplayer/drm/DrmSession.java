// Stand-in for BidMachine (io.bidmachine.media3.exoplayer.drm.DrmSession): a plain class with only the members this project's code calls.
package io.bidmachine.media3.exoplayer.drm;

public class DrmSession {
}
