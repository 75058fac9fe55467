// Stand-in for BidMachine (io.bidmachine.protobuf.rendering.Rendering): a plain class with only the members this project's code calls.
package io.bidmachine.protobuf.rendering;

public class Rendering {
  public static class Image {
    public static class ScaleType {
    }
  }
  public static class CacheType {
  }
  public static class Phase {
    public static class Event {
      public static class Task {
        public static class TaskName {
        }
      }
    }
  }
}
