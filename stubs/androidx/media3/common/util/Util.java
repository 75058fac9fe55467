// Stand-in for an AndroidX library (internal member) (androidx.media3.common.util.Util): a plain class with only the members this project's code calls.
package androidx.media3.common.util;

public class Util {
  public static int a;
}
