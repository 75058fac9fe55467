/*
 * Computes the rectangle of the selected page indicator while the pager scrolls, stretching it
 * toward the next item and keeping it inside the available width. Scroll callbacks,
 * setSelectedWidth and setScale store state that computeItemRect reads later, and shape, spacing
 * and corner radius depend on the item-size variant.
 */
package app.indicator

import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.b_2
import com.yandex.div.internal.widget.indicator.c_2
import com.yandex.div.internal.widget.indicator.d_2

class IndicatorItemRenderer(internal val styleParams: d_2) : IndicatorRenderer {

    // Stretched items grow by the spacing in both dimensions.
    private val itemShape: b_2 = when (val itemSize = styleParams.c) {
        is c_2.a_2 -> itemSize.b
        is c_2.b_2 -> itemSize.b.run {
            copy(a + itemSize.c, b + itemSize.c)
        }
    }

    private val rect = RectF()

    /**
     * Set by onPageScrolled and expected to run from 0 to 1 between two pages.
     */
    private var positionOffset = 0f
    /**
     * Zero means no width was set, and computeItemRect then falls back to the style's default
     * width.
     */
    private var selectedWidth = 0f

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(positionOffset: Float, position: Int) {
        this.positionOffset = positionOffset
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun setSelectedWidth(width: Float) {
        this.selectedWidth = width
    }

    override fun computeItemRect(centerX: Float, centerY: Float, width: Float, isRtl: Boolean): RectF {
        val selectedItemWidth = selectedWidth.takeIf { it != 0f } ?: styleParams.b.b().b()
        rect.top = centerY - styleParams.b.b().a() / 2
        if (isRtl) {
            // The leading edge moves during the first half of the scroll and the trailing edge
            // during the second: with scale 20, an offset of 0.25 extends one side by 10 and the
            // other by 0, and an offset of 0.75 gives 20 and 10.
            rect.right = centerX - ((positionOffset - 0.5f) * 2 * scale).coerceAtLeast(0f) + selectedItemWidth / 2
            rect.left = centerX - (positionOffset * 2 * scale).coerceAtMost(scale) - selectedItemWidth / 2
        } else {
            rect.right = centerX + (positionOffset * 2 * scale).coerceAtMost(scale) + selectedItemWidth / 2
            rect.left = centerX + ((positionOffset - 0.5f) * 2 * scale).coerceAtLeast(0f) - selectedItemWidth / 2
        }
        rect.bottom = centerY + styleParams.b.b().a() / 2
        // The rect is shifted, not shrunk, so an item wider than width still overflows on the left
        // after the second shift.
        if (rect.left < 0) {
            rect.offset(-rect.left, 0f)
        }
        if (rect.right > width) {
            rect.offset(-(rect.right - width), 0f)
        }
        // The same RectF instance is reused on every call, so a caller that keeps it must copy it
        // first.
        return rect
    }

    private var scale = 0f
    override fun setScale(scale: Float) {
        this.scale = scale
    }

    override fun getItemSpacing(position: Int): Float =
        when (val itemSize = styleParams.c) {
            is c_2.a_2 -> 0f
            is c_2.b_2 -> itemSize.c
        }

    override fun getItemSize(position: Int): Int =
        styleParams.c.a()

    override fun getItemShape(position: Int): b_2 =
        this.itemShape

    override fun getCornerRadius(position: Int): Int =
        when (val itemSize = styleParams.c) {
            is c_2.a_2 -> 0
            is c_2.b_2 -> itemSize.d
        }

}
