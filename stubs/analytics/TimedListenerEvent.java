// Stand-in for a third-party library that the merged code names under this package (analytics.TimedListenerEvent): a plain class with only the members this project's code calls.
package analytics;

public class TimedListenerEvent {
  public TimedListenerEvent(Object eventTime) {}
}
