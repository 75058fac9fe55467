/*
 * Combines two LongConsumer instances so that one accept call passes the same long to both, in a
 * fixed order. The work is done by LongConsumers.acceptBoth, and calling andThen again builds a
 * new pair with this one as its first element.
 */
package com.smaato.sdk.core.util;

import java.util.function.LongConsumer;

public final class ChainedLongConsumer implements LongConsumer {

    public final LongConsumer first;
    public final LongConsumer second;

    public ChainedLongConsumer(LongConsumer first, LongConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(long value) {
        // first runs before second, so if first throws, second never receives the value.
        LongConsumers.acceptBoth(first, second, value);
    }

    @Override
    public final LongConsumer andThen(LongConsumer after) {
        return LongConsumers.andThen(this, after);
    }
}
