/*
 * Exposes the electro-optical transfer function of an Android RGB ColorSpace as a Compose
 * DoubleFunction, mirroring the OETF wrapper c_2.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class d_2 implements DoubleFunction {
    public final ColorSpace b;

    public d_2(ColorSpace colorSpace) {
        this.b = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        ColorSpace colorSpace = this.b;
        int i = ColorSpaceVerificationHelper.a;
        // A ColorSpace that is not ColorSpace.Rgb fails only here, with ClassCastException, on its
        // first invoke.
        return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
    }
}
