// Stand-in for a third-party library that the merged code names under this package (app.task.StartingTask): a plain class with only the members this project's code calls.
package app.task;

public class StartingTask {
  public Startable startable;
  public static class Startable {
    public void start() {}
  }
}
