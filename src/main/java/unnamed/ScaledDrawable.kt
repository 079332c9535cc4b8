/*
 * Wraps another drawable and draws it scaled and centered within this drawable's bounds.
 * onBoundsChange works out one uniform scale factor from the intrinsic size and the scale type,
 * stores it together with a translation, and gives the wrapped drawable its own intrinsic size as
 * bounds. draw then applies that translation and scale to the canvas. Alpha, color filter, tint,
 * level and state are passed straight to the wrapped drawable, while its invalidate and schedule
 * requests come back through this wrapper as its callback, and animation calls reach it only when
 * it is Animatable.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class ScaledDrawable(

    /**
     * A wrapped drawable.
     */
    val drawable: Drawable,

    /**
     * Scale type of the [drawable].
     */
    val scaleType: ScaleType
) : Drawable(), Drawable.Callback, Animatable {

    /**
     * Horizontal offset of drawable pixels.
     */
    var offsetX = 0f

    /**
     * Vertical offset of drawable pixels.
     */
    var offsetY = 0f

    /**
     * Drawable pixel scale.
     */
    var scale = 1f

    init {
        // Registering as the callback routes the wrapped drawable's invalidate and schedule
        // requests through this wrapper to whoever hosts it.
        drawable.callback = this
    }

    override fun draw(canvas: Canvas) {
        // Saving, and restoring in finally, keeps the translate and scale from leaking into the
        // caller's later drawing, even if draw throws.
        val saveCount = canvas.save()
        try {
            // Translating before scaling keeps the offsets in bounds pixels rather than in scaled
            // units.
            canvas.translate(offsetX, offsetY)
            canvas.scale(scale, scale)
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        // Example: an image of 100 by 50 in 200 by 200 bounds at left 10 and top 20, with s equal
        // to 2, gives dx 0 and dy 50, so offsetX is 10 and offsetY is 70.
        if (imageWidth > 0 && imageHeight > 0) { // Not an empty drawable.
            val bw = bounds.width()
            val bh = bounds.height()
            // Horizontal and vertical scale factor is the same.
            val s = computeScaleFactor(imageWidth, imageHeight, bw, bh, scaleType)
            // Center the scaled image within the bounds.
            val dx = ((bw - imageWidth * s) / 2.0).roundToInt()
            val dy = ((bh - imageHeight * s) / 2.0).roundToInt()
            // The wrapped drawable keeps its intrinsic size, and the canvas transform does all the
            // scaling.
            drawable.setBounds(0, 0, imageWidth, imageHeight)
            // The offset and the scale are applied to the canvas when drawing.
            offsetX = (bounds.left + dx).toFloat()
            offsetY = (bounds.top + dy).toFloat()
            scale = s.toFloat()
        } else { // Drawable is empty, nothing to scale.
            // A drawable reporting 0 or -1 for either side, as a plain color does, just fills the
            // bounds with no offset or scale.
            drawable.bounds = bounds
            offsetX = 0f
            offsetY = 0f
            scale = 1f
        }
    }

    override fun getAlpha(): Int = drawable.alpha

    override fun getColorFilter(): ColorFilter? = drawable.colorFilter

    /**
     * Both intrinsic sizes are the wrapped drawable's own, unscaled values.
     */
    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getOpacity(): Int = drawable.opacity

    /**
     * Any invalidation of the wrapped drawable redraws this wrapper, which is needed because the
     * wrapped drawable is only ever drawn through it.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    /**
     * A drawable that is not Animatable always reports that it is not running.
     */
    override fun isRunning(): Boolean = drawable.let { it is Animatable && it.isRunning }

    /**
     * Level and state go to the wrapped drawable, and its return value tells whether its look
     * changed so a redraw follows.
     */
    override fun onLevelChange(level: Int): Boolean = drawable.setLevel(level)

    override fun onStateChange(state: IntArray): Boolean = drawable.setState(state)

    /**
     * Scheduling is passed up to this wrapper's own callback, so the wrapped drawable's animation
     * frames still run.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun setTint(tintColor: Int) {
        drawable.setTint(tintColor)
    }

    override fun setTintBlendMode(blendMode: BlendMode?) {
        drawable.setTintBlendMode(blendMode)
    }

    override fun setTintList(tint: ColorStateList?) {
        drawable.setTintList(tint)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        drawable.setTintMode(tintMode)
    }

    /**
     * start and stop do nothing when the wrapped drawable is not Animatable.
     */
    override fun start() {
        drawable.let { if (it is Animatable) it.start() }
    }

    override fun stop() {
        drawable.let { if (it is Animatable) it.stop() }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
