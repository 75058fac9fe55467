package app.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.LineBackgroundSpan

import androidx.annotation.Px
import androidx.core.util.Pools

import com.yandex.div.core.view2.spannable.TextVerticalAlignment

import java.util.LinkedList

import app.util.NumberConversions

/**
 * A [CharacterStyle] that should be applied to a text in the span that adjusts a baseline shift
 * in a way that text is vertically aligned to a given edge of the line.
 */
class BaselineAlignSpan(
    @Px val textSize: Int,
    val alignment: TextVerticalAlignment,
    val layoutProvider: Provider<Layout>,
) : CharacterStyle(), LineBackgroundSpan {
    val fontMetrics = Paint.FontMetricsInt()
    val lines = LinkedList<IntArray>()
    var needsReset = false

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // Lines recorded before the last updateDrawState() belong to an earlier draw pass, so they
        // are dropped before this pass records new ones.
        if (needsReset) lines.clear()
        needsReset = false

        // Skip lines that do not overlap this span.
        val spanned = text as? Spanned ?: return
        if (start > spanned.getSpanEnd(this) || spanned.getSpanStart(this) > end) return

        // The last line gets no extra line spacing.
        val layout = layoutProvider.get()!!
        val additionalSpace = if (lnum == layout.lineCount - 1) 0 else NumberConversions.floatToInt(layout.spacingAdd)
        // Store the line's top and bottom relative to its baseline.
        val cached = linePool.acquire() ?: IntArray(2)
        // Offsets are relative to the baseline, so the top is negative. With top 0, baseline 40,
        // bottom 52 and a spacingAdd of 4 on a non-last line, this stores [-40, 8].
        cached[0] = top - baseline
        cached[1] = bottom - baseline - additionalSpace
        lines.add(cached)
    }

    override fun updateDrawState(tp: TextPaint) {
        // The next call to drawBackground() starts a new pass and clears the stored lines first.
        needsReset = true

        // If there're no lines, bail out.
        if (lines.isEmpty()) return

        // Lines are consumed in the order drawBackground() recorded them, one per call. The array
        // goes back to the shared pool once its two values are read.
        val (top, bottom) = lines.remove().also { linePool.release(it) }

        if (textSize > 0) {
            tp.textSize = textSize.toFloat()
        }

        val fontMetrics = this.fontMetrics
        tp.getFontMetricsInt(fontMetrics)
        when (alignment) {
            // Ascent is negative. With top -40 and ascent -30, the shift is -10, which raises the
            // glyphs so the ascent meets the line top.
            TextVerticalAlignment.TOP -> tp.baselineShift += top - fontMetrics.ascent
            TextVerticalAlignment.CENTER -> tp.baselineShift += (top + bottom) / 2 -
                (fontMetrics.ascent + fontMetrics.descent) / 2
            TextVerticalAlignment.BOTTOM -> tp.baselineShift += bottom - fontMetrics.descent
            else -> {}
        }
    }

    companion object {
        /**
         * This pool is shared by every instance and keeps at most 16 arrays. Arrays released while
         * it is full are not kept.
         */
        val linePool = Pools.SimplePool<IntArray>(16)
    }
}
