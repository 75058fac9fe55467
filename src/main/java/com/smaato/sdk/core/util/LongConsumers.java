/*
 * Static helpers behind LongConsumer chaining. andThen builds a ChainedLongConsumer, and
 * acceptBoth feeds one value to two consumers in order.
 */
package com.smaato.sdk.core.util;

import java.util.Objects;
import java.util.function.LongConsumer;

public final class LongConsumers {

    public static LongConsumer andThen(LongConsumer c1, LongConsumer c2) {
        // Only c2 is checked, so a null after fails when the chain is built, not on the first
        // accept.
        Objects.requireNonNull(c2);
        return new ChainedLongConsumer(c1, c2);
    }

    public static void acceptBoth(LongConsumer c1, LongConsumer c2, long value) {
        c1.accept(value);
        c2.accept(value);
    }
}
