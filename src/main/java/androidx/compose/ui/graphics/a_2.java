/*
 * Adapts a Kotlin Function1 to java.util.function.DoubleUnaryOperator: each call boxes the
 * operand, invokes the function and unboxes its Number result, while andThen and compose go to the
 * j$ default-method helpers.
 */
package androidx.compose.ui.graphics;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class a_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public a_2(Function1 function1) {
        this.a = function1;
    }

    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperator$_CC.$default$andThen(this, doubleUnaryOperator);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        int i = ColorSpaceVerificationHelper.a;
        Double d2 = d;
        // A result that is not a Number throws ClassCastException, and a null result throws
        // NullPointerException when unboxed.
        return ((Number) this.a.invoke(d2)).doubleValue();
    }

    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperator$_CC.$default$compose(this, doubleUnaryOperator);
    }
}
