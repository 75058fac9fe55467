// Stand-in for a third-party library that the merged code names under this package (app.scheduling.WorkScheduler): a plain class with only the members this project's code calls.
package app.scheduling;

public class WorkScheduler {
  public Store store;
  public Scheduler scheduler;
  public static class Store {
    public Iterable<Object> loadActiveTargets() { return java.util.Collections.emptyList(); }
  }
  public static class Scheduler {
    public void schedule(app.transport.TransportTarget target, int attempt) {}
  }
}
