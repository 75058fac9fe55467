// Stand-in for a third-party library that the merged code names under this package (app.callbacks4.WorkerExecutors): a plain class with only the members this project's code calls.
package app.callbacks4;

public class WorkerExecutors {
  public static java.util.concurrent.Executor background;
}
