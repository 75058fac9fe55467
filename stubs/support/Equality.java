// Stand-in for ExoPlayer's Util.areEqual (renamed): null-safe equality.
package support;

import java.util.Objects;

public class Equality {
  public static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
