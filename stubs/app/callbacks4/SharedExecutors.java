// Stand-in for a third-party library that the merged code names under this package (app.callbacks4.SharedExecutors): a plain class with only the members this project's code calls.
package app.callbacks4;

public class SharedExecutors {
  public static java.util.concurrent.Executor background;
}
