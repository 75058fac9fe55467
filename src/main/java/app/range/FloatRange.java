/*
 * Float range with inclusive bounds start and endStart; contains and isEmpty compare against both.
 * Equality and hashing treat every empty range as one value.
 */
package app.range;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatRange implements ComparableRange<Float> {
    public final float start;
    public final float endStart;

    public FloatRange(float start, float endStart) {
        this.start = start;
        this.endStart = endStart;
    }

    @Override
    public boolean lessThanOrEquals(@NotNull Float a, @NotNull Float b) {
        return a.floatValue() <= b.floatValue();
    }

    @Override
    public boolean contains(@NotNull Float value) {
        // A NaN value fails both comparisons, so it is never contained.
        return value.floatValue() >= this.start && value.floatValue() <= this.endStart;
    }

    @NotNull
    @Override
    public String toString() {
        return String.valueOf(this.start) + ".." + String.valueOf(this.endStart);
    }

    @Override
    public boolean isEmpty() {
        //整个系列比较的是开始;即开始大于结束
        return !(this.start <= this.endStart);
    }

    @NotNull
    @Override
    public Float getEndInclusive() {
        return this.endStart;
    }

    @Override
    public boolean equals(@Nullable  Object obj) {
        // Any two empty ranges are equal, such as 2..1 and 5..0; otherwise both bounds must match
        // with ==.
        return (obj instanceof FloatRange) && ((isEmpty() && ((FloatRange) obj).isEmpty()) || this.equals(this.start, this.endStart, ((FloatRange) obj).start, ((FloatRange) obj).endStart));
    }

    private boolean equals(float f, float f2, float f3, float f4) {
        return f == f3 && f2 == f4;
    }

    @NotNull
    @Override
    public Float getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        // Empty ranges all hash to -1, which keeps hashCode consistent with equals treating them
        // as one value.
        return isEmpty() ? -1 : (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endStart);
    }
}
