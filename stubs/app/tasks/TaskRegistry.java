// Stand-in for a third-party library that the merged code names under this package (app.tasks.TaskRegistry): a plain class with only the members this project's code calls.
package app.tasks;

public class TaskRegistry {
  public java.util.Set<Object> running = new java.util.HashSet<>();
  public java.util.Set<Object> queued = new java.util.HashSet<>();
  public java.util.HashMap<Object, Object> byKey = new java.util.HashMap<>();
  public void refresh(TrackedJob job) {}
}
