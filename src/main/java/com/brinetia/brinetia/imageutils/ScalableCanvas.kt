/*
 * Draws arcs, circles and lines on the wrapped Canvas with every coordinate and the stroke width
 * multiplied by scale. It then undoes the change to the caller's Paint, and to the RectF for arcs,
 * so the same objects can be passed again unscaled.
 */
package com.brinetia.brinetia.imageutils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class ScalableCanvas(val canvas: Canvas, var scale: Float) {

    private fun scaleRect(rect: RectF, factor: Float) {
        rect.top *= factor
        rect.bottom *= factor
        rect.left *= factor
        rect.right *= factor
    }

    fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        // The oval and paint are changed in place and then restored. For example, with scale 2, a
        // stroke of 3 draws at 6 and an oval left of 10 draws at 20, then they return to 3 and 10.
        paint.strokeWidth *= scale
        scaleRect(oval, scale)

        canvas.drawArc(oval, startAngle, sweepAngle, useCenter, paint)

        // restore the caller's rect and stroke width
        scaleRect(oval, 1 / scale)
        paint.strokeWidth /= scale
    }

    fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        paint.strokeWidth *= scale
        canvas.drawCircle(cx*scale, cy*scale, radius*scale, paint)
        paint.strokeWidth /= scale
    }

    fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        paint.strokeWidth *= scale
        canvas.drawLine(startX*scale, startY*scale, stopX*scale, stopY*scale, paint)
        paint.strokeWidth /= scale
    }

    /**
     * Text is drawn at the given position and Paint text size, with no scaling.
     */
    fun drawText(cx: Float, cy: Float, text: String, paint: Paint) {
        canvas.drawText(text, cx, cy, paint)
    }
}
