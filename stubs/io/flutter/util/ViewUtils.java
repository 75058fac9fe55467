// Stand-in for the Flutter embedding's ViewUtils: its view visitor, and the focus check that one
// (obfuscated) visitor runs.
package io.flutter.util;

import android.view.View;

public class ViewUtils {
  public interface ViewVisitor {
    boolean run(View view);
  }

  public static boolean a(View view) {
    return view.hasFocus();
  }
}
