/*
 * Static helpers that drain or step a PrimitiveIterator.OfInt. The draining helpers deliver
 * primitive ints when the consumer accepts them and boxed Integers otherwise.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Objects;
import java.util.PrimitiveIterator;
import java.util.function.IntConsumer;

public final class IntPrimitiveIterators {

    public static void forEachRemaining(PrimitiveIterator.OfInt iterator, IntConsumer consumer) {
        // The check comes before the loop, so a null consumer throws even when no elements remain.
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.nextInt());
        }
    }

    public static void forEachRemainingAny(PrimitiveIterator.OfInt iterator, Consumer consumer) {
        // An IntConsumer is used as is, with no boxing, while any other Consumer is wrapped in
        // IntConsumerAdapter. A null consumer fails instanceof and reaches requireNonNull in the
        // else branch.
        if (consumer instanceof IntConsumer) {
            iterator.forEachRemaining((IntConsumer) consumer);
        } else {
            Objects.requireNonNull(consumer);
            iterator.forEachRemaining(new IntConsumerAdapter(consumer));
        }
    }

    // MUST CHECK TYPE BY CALLER!!!
    public static void forEachRemainingUnchecked(PrimitiveIterator.OfInt iterator, Object consumer) {
        // A consumer that is not an IntConsumer throws ClassCastException here, before any element
        // is consumed.
        iterator.forEachRemaining((IntConsumer) consumer);
    }

    public static Integer nextBoxedInt(PrimitiveIterator.OfInt iterator) {
        // nextInt is autoboxed to Integer.
        return iterator.nextInt();
    }

    public static Object nextObject(PrimitiveIterator.OfInt iterator) {
        return iterator.next();
    }
}
