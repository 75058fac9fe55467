// Stand-in for an AndroidX library (internal member) (androidx.media3.common.util.NetworkTypeObserver): a plain class with only the members this project's code calls.
package androidx.media3.common.util;

public class NetworkTypeObserver {
  public int c() { return 0; }
  public static Object a(Object... a) { return null; }
  public static interface Listener {
  }
}
