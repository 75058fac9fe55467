// Stand-in for a third-party library that the merged code names under this package (runnables.SwitchRunnable): a plain class with only the members this project's code calls.
package runnables;

public class SwitchRunnable implements Runnable {
  public SwitchRunnable(int kind, Object first, Object second) {}
  @Override public void run() {}
}
