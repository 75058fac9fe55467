// Stand-in for Compose's (obfuscated) DoubleFunction, which a merged dispatcher implements.
package androidx.compose.ui.graphics.colorspace;

public interface DoubleFunction {
  double c(double d);
}
