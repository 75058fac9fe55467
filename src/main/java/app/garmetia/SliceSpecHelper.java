/*
 * Builds a non-italic typeface of a given weight, and the revision-0 Action slice spec.
 */
package app.garmetia;

import android.app.slice.SliceSpec;
import android.graphics.Typeface;

public final class SliceSpecHelper {
  public static Typeface create(Typeface font, int weight) {
    // The weight must be 1 to 1000, or Typeface.create throws IllegalArgumentException.
    return Typeface.create(font, weight, /* italic= */ false);
  }

  public static SliceSpec createActionSliceSpec() {
    return new SliceSpec("Action", 0);
  }
}
