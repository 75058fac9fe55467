// Stand-in for a third-party library that the merged code names under this package (app.soundpool.TempFiles): a plain class with only the members this project's code calls.
package app.soundpool;

public class TempFiles {
  public static final Object lock = new Object();
}
