// Stand-in for a third-party library that the merged code names under this package (app.tasks.JobOwner): a plain class with only the members this project's code calls.
package app.tasks;

public class JobOwner {
  public app.handles.Handle handle;
  public Integer key() { return null; }
}
