/*
 * Wraps another Drawable and draws it scaled by one factor on both axes, forwarding alpha, color
 * filter and opacity to the child. Intrinsic sizes are the child's sizes times the factor, and
 * start, stop and isRunning act only when the child is Animatable.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.util.EventScheduler

class ScaledDrawable(
    val child: Drawable,
    val scaleX: Float) : Drawable(), Animatable {
    /**
     * Always equal to scaleX, so scaling is uniform.
     */
    val scaleY: Float = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count in finally keeps the scale from leaking into later drawing
        // on this canvas, even if child.draw throws.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // -1 means no intrinsic size and is passed through unscaled; otherwise a height of 40 at
        // scale 1.5 gives 60.0 before EventScheduler.roundToInt converts it.
        return when (child.intrinsicHeight) {
            -1 -> -1
            else -> EventScheduler.roundToInt(child.intrinsicHeight * scaleY)
        }
    }

    override fun getIntrinsicWidth(): Int {
        return when (child.intrinsicWidth) {
            -1 -> -1
            else -> EventScheduler.roundToInt(child.intrinsicWidth * scaleX)
        }
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun isRunning(): Boolean {
        return (child as? Animatable)?.isRunning ?: false
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun start() {
        (child as? Animatable)?.start()
    }

    override fun stop() {
        (child as? Animatable)?.stop()
    }

}
