/*
 * Adds text with hints and no subtype to a slice builder, without returning the builder.
 */
package app.garmetia;

import android.app.slice.Slice;

import java.util.List;

public final class SliceTextBuilderHelper {
  public static void addText(Slice.Builder sliceBuilder, CharSequence text, List<String> hints) {
    sliceBuilder.addText(text, /* subType= */ null, hints);
  }

  public static void doNothing() {
  }

}
