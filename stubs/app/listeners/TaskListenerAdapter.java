// Stand-in for a third-party library that the merged code names under this package (app.listeners.TaskListenerAdapter): a plain class with only the members this project's code calls.
package app.listeners;

public class TaskListenerAdapter implements com.google.android.gms.tasks.OnSuccessListener<Object> {
  public TaskListenerAdapter(Object handler, int kind) {}
  @Override public void onSuccess(Object value) {}
}
