// Stand-in for Compose UI's color-space transfer function (not served here).
package androidx.compose.ui.graphics.colorspace;

public interface DoubleFunction {
    double invoke(double x);
}
