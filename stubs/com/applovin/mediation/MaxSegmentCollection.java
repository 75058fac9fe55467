// Stand-in for AppLovin MAX's MaxSegmentCollection: the segments handed to the SDK at init.
package com.applovin.mediation;

import java.util.ArrayList;
import java.util.List;

public class MaxSegmentCollection {
  private final List<MaxSegment> segments;

  private MaxSegmentCollection(List<MaxSegment> segments) {
    this.segments = segments;
  }

  public List<MaxSegment> getSegments() {
    return segments;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private final List<MaxSegment> segments = new ArrayList<>();

    public Builder addSegment(MaxSegment segment) {
      segments.add(segment);
      return this;
    }

    public MaxSegmentCollection build() {
      return new MaxSegmentCollection(segments);
    }
  }
}
