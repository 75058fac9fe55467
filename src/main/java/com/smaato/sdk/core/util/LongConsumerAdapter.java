/*
 * Lets an untyped Consumer stand in wherever a LongConsumer is required, such as
 * PrimitiveIterator.OfLong.forEachRemaining. It boxes each primitive long into a Long first.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.function.LongConsumer;

public final class LongConsumerAdapter implements LongConsumer {

    public final Consumer consumer;

    public LongConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(long value) {
        //noinspection RedundantCast
        consumer.accept((Long) value);
    }

    @Override
    public final LongConsumer andThen(LongConsumer after) {
        // Chaining yields a ChainedLongConsumer that runs this adapter first and after second.
        return LongConsumers.andThen(this, after);
    }
}
