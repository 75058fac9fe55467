/*
 * Fixed range whose only member is 0.0. It is never empty, every instance equals every other, and
 * the hash comes from the bits of 0.0 for both bounds.
 */
package app.range;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZeroDoubleRange implements ComparableRange<Double> {

    @Override
    public boolean lessThanOrEquals(@NotNull Double a, @NotNull Double b) {
        return a.doubleValue() <= b.doubleValue();
    }

    @Override
    public boolean contains(@NotNull Double value) {
        // -0.0 passes both comparisons and is contained, while NaN fails them.
        return value.doubleValue() >= 0.0d && value.doubleValue() <= 0.0d;
    }

    @NotNull
    @Override
    public String toString() {
        return "0.0..0.0";
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @NotNull
    @Override
    public Double getEndInclusive() {
        return 0.0d;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality depends only on type, since every instance holds the same bounds.
        return obj instanceof ZeroDoubleRange;
    }

    @NotNull
    @Override
    public Double getStart() {
        return 0.0d;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(0.0d);
        // The bits of 0.0 are all zero, so both halves are 0 and the hash is 0*31+0 = 0.
        int hashCode = (((int) (bits ^ (bits >>> 32))) * 31) + ((int) ((Double.doubleToLongBits(0.0d) >>> 32) ^ Double.doubleToLongBits(0.0d)));
        return (int) hashCode;
    }

}
