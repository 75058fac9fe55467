// Stand-in for Compose UI's color-space transfer function (not served here). The first commit's
// classes implement it under its public name (invoke) and its shrunk one (c): each calls the other,
// and every implementation overrides one of them.
package androidx.compose.ui.graphics.colorspace;

public interface DoubleFunction {
  default double invoke(double x) {
    return c(x);
  }

  default double c(double x) {
    return invoke(x);
  }
}
