// Stand-in for Amazon Publisher Services' DTBAdResponse: the sizes that were bid for.
package com.amazon.device.ads;

public class DTBAdResponse {
  private final DTBAdSize[] sizes;

  DTBAdResponse(DTBAdSize[] sizes) {
    this.sizes = sizes;
  }
}
