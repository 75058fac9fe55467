// Stand-in for a third-party library that the merged code names under this package (app.dispatch4.ScheduledTask): a plain class with only the members this project's code calls.
package app.dispatch4;

public class ScheduledTask {
  public void stop() {}
}
