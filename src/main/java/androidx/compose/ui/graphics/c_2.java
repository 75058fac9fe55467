/*
 * Exposes the opto-electronic transfer function of an Android RGB ColorSpace as a Compose
 * DoubleFunction.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class c_2 implements DoubleFunction {
    public final ColorSpace b;

    public c_2(ColorSpace colorSpace) {
        this.b = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        ColorSpace colorSpace = this.b;
        int i = ColorSpaceVerificationHelper.a;
        // The cast runs on each call, so a non-RGB ColorSpace passes the constructor but throws
        // ClassCastException here.
        return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
    }
}
