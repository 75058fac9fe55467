/*
 * Static helpers that drain or step a PrimitiveIterator.OfDouble. The draining helpers deliver
 * primitive values when the consumer accepts them and boxed values otherwise.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Objects;
import java.util.PrimitiveIterator;
import java.util.function.DoubleConsumer;

public final class DoublePrimitiveIterators {

    public static void forEachRemaining(PrimitiveIterator.OfDouble iterator, DoubleConsumer consumer) {
        // The check comes before the loop, so a null consumer throws even when the iterator is
        // already exhausted.
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.nextDouble());
        }
    }

    public static void forEachRemainingAny(PrimitiveIterator.OfDouble iterator, Consumer consumer) {
        // A DoubleConsumer receives values unboxed, while any other Consumer goes through
        // DoubleConsumerAdapter, which boxes each one. A null consumer fails instanceof and lands
        // in the else branch, where requireNonNull throws.
        if (consumer instanceof DoubleConsumer) {
            iterator.forEachRemaining((DoubleConsumer) consumer);
        } else {
            Objects.requireNonNull(consumer);
            iterator.forEachRemaining(new DoubleConsumerAdapter(consumer));
        }
    }

    // MUST CHECK TYPE BY CALLER!!!
    public static void forEachRemainingUnchecked(PrimitiveIterator.OfDouble iterator, Object consumer) {
        // A consumer of any other type throws ClassCastException here, before any element is
        // taken.
        iterator.forEachRemaining((DoubleConsumer) consumer);
    }

    public static Double nextBoxedDouble(PrimitiveIterator.OfDouble iterator) {
        // The primitive from nextDouble is autoboxed, so an exhausted iterator throws
        // NoSuchElementException just as nextDouble does.
        return iterator.nextDouble();
    }

    public static Object nextObject(PrimitiveIterator.OfDouble iterator) {
        return iterator.next();
    }
}
