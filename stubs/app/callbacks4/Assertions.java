// Stand-in for a third-party library that the merged code names under this package (app.callbacks4.Assertions): a plain class with only the members this project's code calls.
package app.callbacks4;

public class Assertions {
  public static Object check(boolean p0, java.lang.String p1) { return null; }
  public static Object fail(java.lang.String p0, java.lang.InterruptedException p1) { return null; }
}
