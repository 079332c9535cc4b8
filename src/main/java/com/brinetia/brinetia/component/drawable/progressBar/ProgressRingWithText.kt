package com.brinetia.brinetia.component.drawable.progressBar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.ColorInt
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.component.drawable.scalable.ScalableCanvas
import com.brinetia.common.util.text.TypefaceManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor

/**
 * Progress ring w/ text
 *
 * @param context app context
 * @param bottomColor full background ring color
 * @param topColor overlaid progress ring color
 * @param size Size of the progress ring
 * @param stroke Width of the progress ring
 * @param text Text to draw
 * @param textColor Color of the text
 * @param textSize Title text size
 */
class ProgressRingWithText(
    context: Context,
    bottomColor: Int,
    topColor: Int,
    size: Float,
    stroke: Float,
    private val text: String,
    private val textColor: Int,
    private val textSize: Int) :
    ProgressRingDrawable(context, topColor, size, stroke, bottomColor, R.attr.drawableBackgroundBlack) {

    @ColorInt
    private val backgroundColor: Int = context.getAttrColor(R.attr.drawableBackgroundBlack)

    init {
        // set text font
        paint.typeface = TypefaceManager.boldTypeface

        // Keeps the filled background circle drawn under the ring.
        removeBackground = false
        // activate animation (start) [0-1]
        startingPercentage = 0f
        // Replaces the inherited animator so it always fills from empty to finalPercentage once
        // over one second.
        progressFill = ValueAnimator.ofFloat(startingPercentage, finalPercentage)
        progressFill.duration = 1000
        progressFill.repeatCount = 0
    }

    /**
     * Draw this progress ring w/ title text
     */
    override fun draw(canvas: Canvas) {
        // Only the ring uses the scaled canvas; the text is measured and drawn on the raw canvas.
        val scalableCanvas = ScalableCanvas(canvas, scale)

        if (!removeBackground) {
            // draw background (if requested)
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            scalableCanvas.drawCircle(size, size, size, paint)
        }

        // draw loaded progress ring segment
        paint.style = Paint.Style.STROKE
        paint.color = bottomColor
        val arcBounds = RectF(0f, 0f, size * 2, size * 2)
        scalableCanvas.drawArc(arcBounds, 0f, 360f, false, paint)

        paint.color = topColor
        // The sweep starts at 12 o'clock and runs clockwise: 0.25 gives 90°, ending at 3 o'clock.
        scalableCanvas.drawArc(arcBounds, -90f, 360 * incrementPercentage, false, paint)

        // draw text - if it exists
        if (text.isNotEmpty()) {
            // This paint is shared with the ring, so draw sets the style and colour again before
            // each part.
            paint.color = textColor
            paint.style = Paint.Style.FILL
            paint.textSize = textSize.toFloat()

            val bounds = Rect()
            canvas.getClipBounds(bounds)
            val textBounds = RectF(bounds)
            textBounds.right =  paint.measureText(text, 0, text.length)
            textBounds.bottom = paint.descent() - paint.ascent()

            // position text w/ bounds
            textBounds.left += (bounds.width() - textBounds.right) / 2.0f
            textBounds.top += (bounds.height() - textBounds.bottom) / 2.0f
            val heightOffset = textBounds.top
            // ascent is negative, so the baseline sits one ascent below the centred top.
            canvas.drawText(text, textBounds.left, heightOffset - paint.ascent(), paint)
        }
    }
}
