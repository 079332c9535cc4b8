/*
 * Draws a row of dotCount circles that shows progress as filled dots, at most one half-filled dot
 * and outlined empty dots. setProgress clamps a value into 0..dotCount and stores it in progress.
 * draw reads progress and paints from left to right through a ScaledCanvas built with scale,
 * reusing one Paint for every shape.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF

class DotsProgressDrawable(val filledColor: Int, val strokeColor: Int, val dotRadius: Float, val strokeWidth: Float) : ScaledDrawable() {
    /**
     * One Paint is shared by every shape, so each branch sets style and color before it draws.
     */
    val paint = Paint()
    val emptyFillColor = 0
    val dotCount = 4
    /**
     * Distance between dot centers, counted in radii: with dotRadius 10, dot i is centered at x =
     * 30*i + 10, y = 10.
     */
    val spacingFactor = 3

    /**
     * This is a public field, so writing it directly skips the clamping that setProgress applies.
     */
    @JvmField
    var progress: Float = 0f

    override fun draw(canvas: Canvas) {
        //drawing circle edges properly
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        val p = ScaledCanvas(canvas, scale)

        // Returns without drawing for negative values and for NaN, because NaN >= 0f is false.
        if (!(progress >= 0f)) {
            return
        }

        //drawing filled dots
        for (i in 0 until progress.toInt()) {
            // progress.toInt() truncates, so progress 2.5 fills dots 0 and 1. A filledColor of 0
            // leaves these dots unpainted.
            if (filledColor != 0) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = filledColor
                p.drawCircle((spacingFactor * dotRadius * i) + dotRadius, dotRadius, dotRadius, paint)

            }
        }

        //drawing the half-filled dot
        if (((progress * 2).toInt()) % 2 == 1) {
            // (progress * 2).toInt() is odd when the fraction is at least 0.5. For example, 2.5
            // gives 5, so the half dot sits at index 2, with bounds 60..80 when dotRadius is 10.
            val rect = RectF(spacingFactor * dotRadius * progress.toInt(), 0f, spacingFactor * dotRadius * progress.toInt() + (2f * dotRadius), 2f * dotRadius)

            if (emptyFillColor != 0) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = emptyFillColor
                p.drawArc(rect, -90f, 180f, true, paint)
            }

            // Angles run clockwise from the right: start -90 with sweep 180 covers the right half,
            // which is outlined here, and start 90 with sweep 180 covers the left half, which is
            // filled below.
            if (strokeColor != 0) {
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                p.drawArc(rect, -90f, 180f, true, paint)
            }

            if (filledColor != 0) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = filledColor
                p.drawArc(rect, 90f, 180f, false, paint)
            }
        }

        //drawing blank dots
        for (i in (if (((progress * 2).toInt()) % 2 == 1) {
            // When a half dot was drawn, blank dots start after it: progress 2.5 leaves only index
            // 3, and progress 4 leaves none.
            progress.toInt() + 1
        } else {
            progress.toInt()
        }) until dotCount) {
            if (emptyFillColor != 0) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = emptyFillColor
                p.drawCircle((spacingFactor * dotRadius * i) + dotRadius, dotRadius, dotRadius, paint)
            }
            if (strokeColor != 0) {
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                p.drawCircle((spacingFactor * dotRadius * i) + dotRadius, dotRadius, dotRadius, paint)
            }
        }
    }

    /**
     * Clamps the value into 0..dotCount: 5 becomes 4 and -1 becomes 0. NaN passes both checks
     * unchanged, and draw then skips it.
     */
    fun setProgress(value: Float) {
        progress = value
        if (value > dotCount) progress = dotCount.toFloat()
        if (progress < 0f) progress = 0f
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        // Reports TRANSLUCENT because only the circles are painted and the rest of the bounds
        // stays untouched.
        return PixelFormat.TRANSLUCENT
    }
}
