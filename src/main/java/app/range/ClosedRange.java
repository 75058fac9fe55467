/*
 * Declares a closed range: emptiness plus its inclusive start and end.
 */
package app.range;

import org.jetbrains.annotations.NotNull;

public interface ClosedRange<T extends Comparable<? super T>> {

    boolean isEmpty();

    @NotNull T getStart();

    @NotNull T getEndInclusive();


}
