/*
 * Wraps a Kotlin Function1 as a DoubleUnaryOperator in the same way as a_2 in this package, so a
 * function over boxed numbers can stand where a primitive double operator is expected.
 */
package androidx.compose.ui.graphics;

import j$.util.function.DoubleUnaryOperator$_CC;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class b_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public b_2(Function1 function) {
        this.a = function;
    }

    public final DoubleUnaryOperator andThen(DoubleUnaryOperator other) {
        // Returns an operator that applies this one and then other; compose below runs other
        // first.
        return DoubleUnaryOperator$_CC.$default$andThen(this, other);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double operand) {
        int i = ColorSpaceVerificationHelper.a;
        Double operandBox = operand;
        return ((Number) this.a.invoke(operandBox)).doubleValue();
    }

    public final DoubleUnaryOperator compose(DoubleUnaryOperator other) {
        return DoubleUnaryOperator$_CC.$default$compose(this, other);
    }
}
