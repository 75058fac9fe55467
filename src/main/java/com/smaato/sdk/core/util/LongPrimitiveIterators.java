/*
 * Static helpers that drain or step a PrimitiveIterator.OfLong. The draining helpers deliver
 * primitive longs when the consumer accepts them and boxed Longs otherwise.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Objects;
import java.util.PrimitiveIterator;
import java.util.function.LongConsumer;

public final class LongPrimitiveIterators {

    public static void forEachRemaining(PrimitiveIterator.OfLong iterator, LongConsumer consumer) {
        // The check comes before the loop, so a null consumer throws even when nothing is left to
        // iterate.
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.nextLong());
        }
    }

    public static void forEachRemainingAny(PrimitiveIterator.OfLong iterator, Consumer consumer) {
        // A LongConsumer takes values unboxed, while any other Consumer is wrapped in
        // LongConsumerAdapter. A null consumer fails instanceof and reaches requireNonNull in the
        // else branch.
        if (consumer instanceof LongConsumer) {
            iterator.forEachRemaining((LongConsumer) consumer);
        } else {
            Objects.requireNonNull(consumer);
            iterator.forEachRemaining(new LongConsumerAdapter(consumer));
        }
    }

    // MUST CHECK TYPE BY CALLER!!!
    public static void forEachRemainingUnchecked(PrimitiveIterator.OfLong iterator, Object consumer) {
        // A consumer of any other type throws ClassCastException here, before any element is
        // taken.
        iterator.forEachRemaining((LongConsumer) consumer);
    }

    public static Long nextBoxedLong(PrimitiveIterator.OfLong iterator) {
        // nextLong is autoboxed to Long.
        return iterator.nextLong();
    }

    public static Object nextObject(PrimitiveIterator.OfLong iterator) {
        return iterator.next();
    }
}
