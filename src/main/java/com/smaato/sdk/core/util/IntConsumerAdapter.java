/*
 * Lets an untyped Consumer stand in wherever an IntConsumer is required, such as
 * PrimitiveIterator.OfInt.forEachRemaining. It boxes each primitive int into an Integer before
 * handing it on.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.function.IntConsumer;

public final class IntConsumerAdapter implements IntConsumer {

    public final Consumer consumer;

    public IntConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(int value) {
        //noinspection RedundantCast
        consumer.accept((Integer) value);
    }

    @Override
    public final IntConsumer andThen(IntConsumer after) {
        // Chaining is handed to d_2.a, with this adapter as the first argument and after as the
        // second.
        return d_2.a(this, after);
    }
}
