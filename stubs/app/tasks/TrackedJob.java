// Stand-in for a third-party library that the merged code names under this package (app.tasks.TrackedJob): a plain class with only the members this project's code calls.
package app.tasks;

public class TrackedJob {
  public app.tasks.JobOwner owner;
}
