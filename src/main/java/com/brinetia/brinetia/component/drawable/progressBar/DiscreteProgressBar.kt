package com.brinetia.brinetia.component.drawable.progressBar

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.floor

/**
 * A horizontal progress bar with discrete steps (e.g., ++++++ / = / === / ---)
 * It can be updated with transitions
 */
class DiscreteProgressBar(
    private val bottomColor: Int,
    private val topColor: Int,
    private val length: Float,
    private val stroke: Float,
    private val gap: Float,
    private val duration: Long,
    private val segments: Int
) : Drawable() {

    /**
     * Position in segment units: the integer part is the highlighted segment and the fraction is
     * how far the highlight has slid into the next one.
     */
    private var currentFill: Float = 0f
    private var segmentIndex: Float = 0f
    private val paint = Paint()
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private fun onForwardUpdate(animator: ValueAnimator) {
        // redraw progress bar w/ new updated value
        currentFill = animator.animatedValue as Float
        invalidateSelf()
    }

    private fun onBackwardUpdate(animator: ValueAnimator) {
        // redraw progress bar w/ new updated value
        currentFill = animator.animatedValue as Float
        invalidateSelf()
    }

    /**
     * Animate the progress bar backward to the previous discrete value
     */
    fun animateBackward() {
        segmentIndex -= 1f
        // currentFill is set to the segment being emptied; at 0 or below no animation starts, but
        // segmentIndex has still moved.
        currentFill = segmentIndex + 1
        if (currentFill <= 0f) {
            return
        }

        // The old animator is cancelled first so two animators never write currentFill at once.
        animator.cancel()
        animator = ValueAnimator.ofFloat(currentFill, currentFill - 1f)
        animator.duration = duration
        animator.repeatCount = 0
        animator.addUpdateListener { onBackwardUpdate(it) }
        animator.start()
    }

    /**
     * Animate the progress bar forward to the next discrete value
     */
    fun animateForward() {
        if (segmentIndex >= segments - 1) {
            return
        }
        segmentIndex += 1f
        // With segmentIndex already raised, the start is the old index; no animation runs from the
        // last segment.
        currentFill = segmentIndex - 1
        if (currentFill >= segments - 1) {
            return
        }

        animator.cancel()
        animator = ValueAnimator.ofFloat(currentFill, currentFill + 1f)
        animator.duration = duration
        animator.repeatCount = 0
        animator.addUpdateListener { onForwardUpdate(it) }
        animator.start()
    }

    /**
     * Draw this discrete progress bar with strokes
     */
    override fun draw(canvas: Canvas) {
        // draw all exterior perimeter and line segments
        paint.apply {
            isAntiAlias = true
            strokeWidth = stroke
            style = Paint.Style.STROKE
            color = bottomColor
        }

        // desired length of a line segment on a discrete progress bar
        val lineLength: Float =  ((length - (segments - 1f) * gap) / segments)
        var lineSpace = 0f
        lineSpace +=  (lineLength + gap)

        // top is the animation of currently selected segment
        // bottom is the cached bar without any animation
        for (i in 0 until segments) {
            // Lines run along y = 0, so each stroke is centred on the top edge.
            canvas.drawLine(i  * lineSpace,
                0f,i  * lineSpace + (lineLength), 0f,  paint)
        }

        paint.color = topColor

        if (floor(currentFill) == currentFill) {
            canvas.drawLine(currentFill * lineSpace,
                0f, currentFill * lineSpace + (lineLength), 0f, paint)
        }
        else {
            // For a fractional fill such as 2.25, segment 2 is lit from 25% to its end and segment
            // 3 for its first 25%.
            canvas.drawLine(floor(currentFill) * lineSpace + (currentFill - floor(currentFill)) * lineLength,
                0f, floor(currentFill) * lineSpace + lineLength, 0f, paint)

            canvas.drawLine((floor(currentFill) + 1) * lineSpace,
                0f, (floor(currentFill) + 1) * lineSpace + (currentFill - floor(currentFill)) * lineLength, 0f, paint)
        }
    }

    /**
     * Alpha and colour filters are ignored; colours come only from the constructor.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
