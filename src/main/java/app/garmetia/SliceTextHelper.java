/*
 * Static helpers for slice text, precomputed-text parameters, animated image repeats and the
 * window cutout mode.
 */
package app.garmetia;

import android.app.slice.Slice;
import android.graphics.drawable.AnimatedImageDrawable;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

import java.util.List;

public final class SliceTextHelper {

  public static Slice.Builder addText(final Slice.Builder sliceBuilder, final CharSequence text, final List<String> hints) {
    // Makes the same call as SliceTextBuilderHelper.addText, but returns the builder for chaining.
    return sliceBuilder.addText(text, /* subType= */ null, hints);
  }

  public static PrecomputedText.Params.Builder createPrecomputedTextBuilder(final TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }

  public static void setRepeatCount(AnimatedImageDrawable drawable) {
    // A repeat count of 0 plays the animation once, with no repeats.
    drawable.setRepeatCount(0);
  }

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams windowState, int mode) {
    windowState.layoutInDisplayCutoutMode = mode;
  }
}
