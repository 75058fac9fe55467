/*
 * Static one-call wrappers over AudioManager, View and SliceItem, each passing fixed arguments so
 * that callers need not name them.
 */
package app.garmetia;

import android.app.slice.SliceItem;
import android.media.AudioManager;
import android.view.View;

public final class AudioHelper {
  /**
   * Returns the minimum volume index of the music stream, as the AudioManager reports it.
   */
  public static int getStreamMinVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }

  public static void setAccessibilityHeading(View view) {
    view.setAccessibilityHeading(true);
  }

  /**
   * True when the item carries the credential action subtext hint string.
   */
  public static boolean hasActionSubtextHint(SliceItem sliceItem) {
    return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
  }
}
