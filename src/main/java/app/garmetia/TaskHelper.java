/*
 * Static helpers that mark a key spec as StrongBox-backed, build a task description, set the
 * short-edge cutout mode and test for the action title hint.
 */
package app.garmetia;

import android.app.ActivityManager;
import android.app.slice.SliceItem;
import android.security.keystore.KeyGenParameterSpec;
import android.view.WindowManager;

public final class TaskHelper {
  public static void setIsStrongBoxBacked(KeyGenParameterSpec.Builder keyGenParameterSpecBuilder) {
    // Key generation then fails with StrongBoxUnavailableException on devices that have no
    // StrongBox.
    keyGenParameterSpecBuilder.setIsStrongBoxBacked(true);
  }

  public static ActivityManager.TaskDescription createTaskDescription(int primaryColor, String label) {
    // The arguments are reordered: the label goes first, then 0 as the icon resource, then the
    // color.
    return new ActivityManager.TaskDescription(label, 0, primaryColor);
  }

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  public static boolean hasActionTitleHint(SliceItem sliceItem) {
    return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
  }

}
