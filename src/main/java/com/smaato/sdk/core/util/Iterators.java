/*
 * Static helpers for plain iterators. One pushes every remaining element into a Consumer, and the
 * other acts as a remove operation that always refuses.
 */
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Iterator;
import java.util.Objects;

public final class Iterators {

    public static void forEachRemaining(Iterator<?> iterator, Consumer consumer) {
        // The check comes before the loop, so a null consumer throws even on an empty iterator.
        Objects.requireNonNull(consumer);
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }

    public static void rejectRemove(Iterator<?> iterator) {
        // The iterator argument is never used, so every call throws, whatever state the iterator
        // is in.
        throw new UnsupportedOperationException("remove");
    }
}
