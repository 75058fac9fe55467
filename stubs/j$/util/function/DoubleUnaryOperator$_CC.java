// Stand-in for the Android desugaring library's DoubleUnaryOperator defaults (not on Maven
// Central): the two default methods the app's operators forward to.
package j$.util.function;

import java.util.Objects;
import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryOperator$_CC {
    public static DoubleUnaryOperator $default$andThen(DoubleUnaryOperator self,
            DoubleUnaryOperator after) {
        Objects.requireNonNull(after);
        return value -> after.applyAsDouble(self.applyAsDouble(value));
    }

    public static DoubleUnaryOperator $default$compose(DoubleUnaryOperator self,
            DoubleUnaryOperator before) {
        Objects.requireNonNull(before);
        return value -> self.applyAsDouble(before.applyAsDouble(value));
    }
}
