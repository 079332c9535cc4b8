/*
 * Draws a row of numCircles circles on a ScalableCanvas in one of two modes. While count is 0,
 * multiplier fills circles from the left, adds a left-half-filled circle when its fractional part
 * is at least one half, and leaves the rest empty. Once count is above 0, only the circle at
 * position count is filled. setCount and setMultiplier clamp their values into 0..numCircles and
 * return this for chaining, and the next draw reads the values. A colour of 0 turns off the layer
 * it belongs to.
 */
package com.brinetia.brinetia.component.drawable.dots

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.PixelFormat
import android.graphics.RectF

import com.brinetia.common.component.drawable.scalable.ScalableCanvas
import com.brinetia.common.component.drawable.scalable.ScalableDrawable

class CircleCount(
    private val circleColor: Int,
    private val emptyColor: Int,
    private val outlineColor: Int,
    private val radius: Float,
    private val strokeWidth: Float,
    private val numCircles: Int,
    private val spacing: Int
) : ScalableDrawable() {
    private val paint: Paint = Paint()
    private var multiplier = 0f
    private var count = 0
    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth

        val canvasScalable = ScalableCanvas(canvas, scale)
        if (multiplier >= 0 && count == 0) {
            //draw filled circles
            val numFilled = multiplier.toInt()
            if (numFilled > 0) {
                var i = 0
                while (i < numFilled) {
                    drawFilledCircle(canvasScalable, i)
                    i++
                }
            }
            // Doubling turns the fraction into an odd or even whole number: 2.5 gives 5, which is
            // odd, so index 2 is half filled; 2.4 and 2.0 both give 4, so no half circle is drawn.
            val needsHalfCircle = (multiplier * 2.0f).toInt() % 2 == 1
            if (needsHalfCircle) {
                drawHalfCircle(canvasScalable, multiplier.toInt())
            }

            //draw empty circles after filled/half filled circles
            var i = multiplier.toInt() + (if (needsHalfCircle) 1 else 0)
            while (i < numCircles) {
                drawEmptyCircle(canvasScalable, i)
                i++
            }
        } else if (count > 0) {
            //draw empty circles before the single filled circle
            var i = 0
            while (i < count - 1) {
                drawEmptyCircle(canvasScalable, i)
                i++
            }
            // Here count is 1-based: count 3 with 5 circles draws indexes 0 and 1 empty, index 2
            // filled, and indexes 3 and 4 empty.
            drawFilledCircle(canvasScalable, count - 1)
            i = count
            while (i < numCircles) {
                drawEmptyCircle(canvasScalable, i)
                i++
            }
        }
    }

    /**
     * The circle is filled with emptyColor and then stroked with outlineColor on top, and each
     * layer is skipped when its colour is 0. Centres sit spacing * radius apart, starting at x =
     * radius, so radius 10 and spacing 3 give x = 10, 40 and 70.
     */
    private fun drawEmptyCircle(canvasScalable: ScalableCanvas, index: Int) {
        if (emptyColor != 0) {
            paint.style = Style.FILL_AND_STROKE
            paint.color = emptyColor
            canvasScalable.drawCircle(
                radius + spacing.toFloat() * radius * index.toFloat(),
                radius,
                radius,
                paint
            )
        }
        if (outlineColor != 0) {
            paint.style = Style.STROKE
            paint.color = outlineColor
            canvasScalable.drawCircle(
                radius + spacing.toFloat() * radius * index.toFloat(),
                radius,
                radius,
                paint
            )
        }
    }

    /**
     * Only the fill is drawn here, so a filled circle gets no outline.
     */
    private fun drawFilledCircle(canvas: ScalableCanvas, index: Int) {
        if (circleColor != 0) {
            paint.style = Style.FILL_AND_STROKE
            paint.color = circleColor
            canvas.drawCircle(
                radius + spacing.toFloat() * radius * index.toFloat(),
                radius,
                radius,
                paint
            )
        }
    }

    /**
     * The oval is the circle's bounding box. The empty layers sweep 180 degrees clockwise from the
     * top, which covers the right half, and the fill colour sweeps from the bottom through the
     * left side to the top.
     */
    private fun drawHalfCircle(canvas: ScalableCanvas, index: Int) {
        val oval = RectF(
            spacing.toFloat() * radius * index.toFloat(),
            0f,
            spacing.toFloat() * radius * index.toFloat() + radius * 2f,
            radius * 2f
        )
        if (emptyColor != 0) {
            paint.style = Style.FILL_AND_STROKE
            paint.color = emptyColor
            canvas.drawArc(oval, -90f, 180f, true, paint)
        }
        if (outlineColor != 0) {
            paint.style = Style.STROKE
            paint.color = outlineColor
            canvas.drawArc(oval, -90f, 180f, true, paint)
        }
        if (circleColor != 0) {
            paint.style = Style.FILL_AND_STROKE
            paint.color = circleColor
            canvas.drawArc(oval, 90f, 180f, false, paint)
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    val totalCircles: Int
        get() = numCircles

    /**
     * The value is clamped into 0..numCircles; any positive value switches draw into single-circle
     * mode, and 0 returns it to multiplier mode.
     */
    fun setCount(count: Int): CircleCount {
        this.count = count
        if (this.count > numCircles) this.count = numCircles
        if (this.count < 0) this.count = 0
        return this
    }

    /**
     * The value is clamped into 0..numCircles, so a multiplier of numCircles fills every circle
     * and never adds a half circle.
     */
    fun setMultiplier(multiplier: Float): CircleCount {
        this.multiplier = multiplier
        if (this.multiplier > numCircles) this.multiplier = numCircles.toFloat()
        if (this.multiplier < 0) this.multiplier = 0f
        return this
    }

}
