// Stand-in for an AndroidX library (internal member) (androidx.compose.ui.geometry.Size): a plain class with only the members this project's code calls.
package androidx.compose.ui.geometry;

public class Size {
  public static float d(long packedSize) { return 0f; }
  public static float b(long packedSize) { return 0f; }
}
