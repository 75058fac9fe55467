// Stand-in for ExoPlayer's Util (renamed): the platform's API level.
package util;

import android.os.Build;

public class Util {
  public static final int SDK_INT = Build.VERSION.SDK_INT;
}
