// Stand-in for a Smaato SDK helper (ad SDK, not served): a DoubleConsumer that feeds both
// consumers.
package com.smaato.sdk.core.util;

import java.util.function.DoubleConsumer;

final class a_2 implements DoubleConsumer {
    private final DoubleConsumer first;
    private final DoubleConsumer second;

    a_2(DoubleConsumer first, DoubleConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(double value) {
        DoubleConsumers.acceptBoth(first, second, value);
    }
}
