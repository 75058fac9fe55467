/*
 * An immutable value holding a shadow's x and y offsets and blur radius in pixels, plus a packed
 * color int. Equality, hashing and the text form are all based on those four fields.
 */
package app.common;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

import app.format.HashCodes;
import app.format.StringBuilders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShadowData {
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final int color;

    public ShadowData(@Px float offsetX, @Px float offsetY, @Px float radius, @ColorInt int color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowData)) {
            return false;
        }
        ShadowData that = (ShadowData) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // so two shadows with NaN offsets compare equal.
        if (Float.compare(this.offsetX, that.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, that.offsetY) != 0) {
            return false;
        }
        if (Float.compare(this.radius, that.radius) != 0) {
            return false;
        }
        return this.color == that.color;
    }

    @Override
    public int hashCode() {
        // floatToIntBits draws the same NaN and signed-zero distinctions as Float.compare does in
        // equals. Each later float is folded in through mixFloat with multiplier 31, and color is
        // added last.
        int result = Float.floatToIntBits(offsetX) * 31;
        result = HashCodes.mixFloat(offsetY, result, 31);
        return HashCodes.mixFloat(radius, result, 31) + color;
    }

    @NotNull
    @Override
    public String toString() {
        // For offsets 2 and 4 and radius 8, the builder holds "ShadowData(offsetX=2.0,
        // offsetY=4.0, radius=8.0, color=" before appendTail receives the color and the closing
        // parenthesis.
        return StringBuilders.appendTail(new StringBuilder("ShadowData(offsetX=").append(offsetX)
                .append(", offsetY=").append(offsetY)
                .append(", radius=").append(radius)
                .append(", color="), color, ')');
    }
}
