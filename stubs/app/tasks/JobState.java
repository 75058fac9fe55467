// Stand-in for a third-party library that the merged code names under this package (app.tasks.JobState): a plain class with only the members this project's code calls.
package app.tasks;

public class JobState {
  public boolean isActive() { return false; }
}
