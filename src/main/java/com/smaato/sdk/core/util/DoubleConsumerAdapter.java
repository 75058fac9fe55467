/*
 * Lets an untyped Consumer stand in wherever a DoubleConsumer is required, such as
 * PrimitiveIterator.OfDouble.forEachRemaining. It boxes each primitive double into a Double before
 * handing it on.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.function.DoubleConsumer;

public final class DoubleConsumerAdapter implements DoubleConsumer {

    public final Consumer consumer;

    public DoubleConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(double value) {
        //noinspection RedundantCast
        consumer.accept((Double) value);
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer after) {
        // Chaining goes through DoubleConsumers.andThen, which rejects a null after when the chain
        // is built.
        return DoubleConsumers.andThen(this, after);
    }
}
