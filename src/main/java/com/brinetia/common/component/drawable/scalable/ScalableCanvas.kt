/*
 * Wraps a Canvas so shapes are described at unit size: coordinates, radii, oval bounds and stroke
 * widths are multiplied by the scale factor before each draw.
 */
package com.brinetia.common.component.drawable.scalable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class ScalableCanvas(val canvas: Canvas, private var scale: Float) {

    /**
     * Mutates the rect in place; drawArc scales by scale and then by 1 / scale to restore the
     * caller's rect.
     */
    private fun scaleRect(rect: RectF, factor: Float) {
        rect.top *= factor
        rect.bottom *= factor
        rect.left *= factor
        rect.right *= factor
    }

    fun getScale(): Float {
        return scale
    }

    fun setScale(value: Float) {
        scale = value
    }

    fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        // Scales the shared Paint's stroke width, then divides it back: width 4 at scale 2 draws
        // 8, then returns to 4.
        paint.strokeWidth = paint.strokeWidth * scale
        scaleRect(oval, scale)
        canvas.drawArc(oval, startAngle, sweepAngle, useCenter, paint)
        scaleRect(oval, 1 / scale)
        paint.strokeWidth = paint.strokeWidth / scale
    }

    fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        paint.strokeWidth = paint.strokeWidth * scale
        canvas.drawCircle(cx * scale, cy * scale, radius * scale, paint)
        paint.strokeWidth = paint.strokeWidth / scale

    }

    fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        paint.strokeWidth = paint.strokeWidth * scale
        canvas.drawLine(startX * scale, startY * scale, stopX * scale, stopY * scale, paint)
        paint.strokeWidth = paint.strokeWidth / scale
    }

    /**
     * Coordinates and text size pass through unscaled; callers scale them.
     */
    fun drawText(cx: Float, cy: Float, text: String, paint: Paint) {
        canvas.drawText(text, cx, cy, paint)
    }
}
