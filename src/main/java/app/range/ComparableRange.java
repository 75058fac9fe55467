/*
 * Extends a closed range with a membership test and the ordering comparison ranges rely on.
 */
package app.range;

import org.jetbrains.annotations.NotNull;

public interface ComparableRange<T extends Comparable<? super T>> extends ClosedRange<T> {
    boolean contains(@NotNull T value);

    boolean lessThanOrEquals(@NotNull T a, @NotNull T b);

}
