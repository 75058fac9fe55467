/*
 * Static helpers that build slice specs with a fixed type and revision, and that set cutout and
 * shadow options on windows and views.
 */
package app.garmetia;

import android.app.slice.SliceSpec;
import android.view.View;
import android.view.WindowManager;

public final class AuthSliceSpecHelper {
  public static SliceSpec createAuthenticationActionSliceSpec() {
    // Uses revision 0 for the AuthenticationAction type, while RemoteEntry below uses revision 1.
    return new SliceSpec("AuthenticationAction", 0);
  }

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams fallbackLayoutParams) {
    // ALWAYS lets the window extend into the cutout area on every edge, unlike the SHORT_EDGES
    // mode that TaskHelper sets.
    fallbackLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static void setOutlineAmbientShadowColor(int color, View view) {
    view.setOutlineAmbientShadowColor(color);
  }

  public static SliceSpec createRemoteEntrySliceSpec() {
    return new SliceSpec("RemoteEntry", 1);
  }
}
