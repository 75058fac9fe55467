/*
 * Static helpers behind DoubleConsumer chaining. andThen builds the combined consumer, and
 * acceptBoth feeds one value to two consumers in order.
 */
package com.smaato.sdk.core.util;

import java.util.Objects;
import java.util.function.DoubleConsumer;

public final class DoubleConsumers {

    public static DoubleConsumer andThen(DoubleConsumer c1, DoubleConsumer c2) {
        // Only c2 is checked, so a null after fails at chaining time rather than at the first
        // accept.
        Objects.requireNonNull(c2);
        return new a_2(c1, c2);
    }

    public static void acceptBoth(DoubleConsumer c1, DoubleConsumer c2, double value) {
        c1.accept(value);
        c2.accept(value);
    }
}
