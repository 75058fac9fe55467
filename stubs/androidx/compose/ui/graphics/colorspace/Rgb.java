// Stand-in for an AndroidX library (internal member) (androidx.compose.ui.graphics.colorspace.Rgb): a plain class with only the members this project's code calls.
package androidx.compose.ui.graphics.colorspace;

public class Rgb {
  public double e;
  public double f_3;
  public androidx.compose.ui.graphics.colorspace.DoubleFunction n;
}
