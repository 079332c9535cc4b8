package com.brinetia.brinetia.imageutils

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.floor

/** a progress bar that switches between discrete pieces with an animation
 * eg. bar from A-B and switches to bar from C-D
 */

class DiscreteProgressBar (private val bottomColor: Int,
                           private val topColor: Int,
                           private val length: Float,
                           private val stroke: Float,
                           private val gap: Float,
                           private val duration: Long,
                           private val segments: Int) : Drawable() {
    private val paint = Paint()

    // current segment we are on
    private var currentSegment = 0F
    // how filled it is (fractional)
    private var currentFill = 0F
    private var progressFill = ValueAnimator.ofFloat(0f, 1f)

    fun animateBackward() {
        // currentSegment stays at 0 when there is no segment below it.
        if (currentSegment <= 0) return
        currentSegment--
        currentFill = currentSegment + 1
        // Animates from the segment we left down one; nothing runs when moving below segment 0.
        if (currentFill <= 0) return
        progressFill.cancel()
        progressFill = ValueAnimator.ofFloat(currentFill, currentFill - 1f)
        progressFill.duration = duration
        progressFill.repeatCount = 0
        progressFill.addUpdateListener {
            currentFill = it.animatedValue as Float
            invalidateSelf()
        }
        progressFill.start()
    }

    fun animateForward() {
        // currentFill starts at the segment we left, before the animation moves it up by one.
        if (currentSegment >= segments - 1) return
        currentSegment++
        currentFill = currentSegment - 1
        // Nothing runs once the previous segment is already the last.
        if (currentFill >= segments - 1) return
        progressFill.cancel()
        progressFill = ValueAnimator.ofFloat(currentFill, currentFill + 1f)
        progressFill.duration = duration
        progressFill.repeatCount = 0
        progressFill.addUpdateListener {
            currentFill = it.animatedValue as Float
            invalidateSelf()
        }
        progressFill.start()
    }

    override fun draw(canvas: Canvas) {
        paint.apply {
            isAntiAlias = true
            strokeWidth = stroke
            style = Paint.Style.STROKE
            color = bottomColor
        }

        // Gaps only sit between segments. For example, length 100, gap 5 and 3 segments give
        // (100-10)/3 = 30 per segment, and increment is 35.
        val segmentLength = (length - gap * (segments - 1)) / segments
        val increment = segmentLength + gap

        repeat(segments) {
            val start = it * increment
            canvas.drawLine(start, 0f, start + segmentLength, 0f, paint)
        }
        paint.color = topColor

        // A whole-number fill highlights exactly one segment. A fractional fill splits the
        // highlight over two: with 1.5 it covers 50..65 of segment 1 and 70..85 of segment 2
        // (using the numbers above).
        if (floor(currentFill) == currentFill) {
            canvas.drawLine(increment * currentFill, 0f, increment * currentFill + segmentLength, 0f, paint)
        } else {
            canvas.drawLine(increment * floor(currentFill) + segmentLength * (currentFill - floor(currentFill)), 0f,
                            increment * floor(currentFill) + segmentLength, 0f, paint)
            canvas.drawLine(increment * (floor(currentFill) + 1), 0f, increment * (1 + floor(currentFill)) + segmentLength * ((currentFill - floor(currentFill))), 0f, paint)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int {
        // Only thin lines are drawn and the rest stays transparent, so the drawable reports translucent.
        return PixelFormat.TRANSLUCENT
    }

}
