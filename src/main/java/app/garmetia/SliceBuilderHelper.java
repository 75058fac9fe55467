/*
 * Static helpers that read a display cutout's bottom inset, start a slice builder from a URI and
 * spec, and test for the authentication title hint.
 */
package app.garmetia;

import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;
import android.view.DisplayCutout;

public final class SliceBuilderHelper {
  public static void readSafeInsetBottomIgnore(DisplayCutout displayCutout) {
    displayCutout.getSafeInsetBottom();
  }

  public static Slice.Builder createBuilderV1(Uri uri, SliceSpec sliceSpec) {
    // The spec is fixed when the builder is constructed, and the URI identifies the slice.
    return new Slice.Builder(uri, sliceSpec);
  }

  public static boolean hasAuthenticationTitleHint(SliceItem sliceItem) {
    return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
  }
}
