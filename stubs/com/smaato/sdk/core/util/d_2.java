// Stand-in for a Smaato SDK helper (ad SDK, not served): chains two IntConsumers.
package com.smaato.sdk.core.util;

import java.util.Objects;
import java.util.function.IntConsumer;

final class d_2 {
    static IntConsumer a(IntConsumer first, IntConsumer second) {
        Objects.requireNonNull(second);
        return value -> {
            first.accept(value);
            second.accept(value);
        };
    }
}
