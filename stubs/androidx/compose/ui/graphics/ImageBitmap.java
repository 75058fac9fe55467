// Stand-in for an AndroidX library (internal member) (androidx.compose.ui.graphics.ImageBitmap): a plain class with only the members this project's code calls.
package androidx.compose.ui.graphics;

public interface ImageBitmap {
  int getWidth();
  int getHeight();
}
