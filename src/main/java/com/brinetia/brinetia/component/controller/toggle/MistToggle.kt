/*
 * A drawable that paints a toggle: a filled rounded track with a circle over it, each in a color
 * set from outside. Constructor sizes are multiplied by the screen density at draw time, and
 * circlePos sets the circle's horizontal center. Callers change circlePos and the two colors
 * between draws.
 */
package com.brinetia.brinetia.component.controller.toggle

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.brinetia.brinetia.util.screen.ScreenUtils

class MistToggle(context: Context, private val radius: Float, private val rectLength : Float, private val rectWidth: Float) : Drawable() {

    private val paint = Paint()
    private val density = ScreenUtils.getDensity(context)
    /**
     * Centers the track vertically on the circle; for example, radius 10 and rectWidth 8 give 6,
     * so the track spans 6 to 14 around the center line at 10.
     */
    private val rectOffset = radius - rectWidth / 2.0f

    var backColor = 0
    var circleColor = 0
    /**
     * Starts at radius, so the circle's left edge touches x = 0.
     */
    var circlePos = radius

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        val w = rectLength * density
        val h = rectWidth * density
        val hY = rectOffset * density
        val r = radius * density
        val hH = h / 2.0f

        val rect = RectF(r, hY, r + w, hY + h)
        paint.style = Paint.Style.FILL
        paint.color = backColor
        canvas.drawRoundRect(rect, hH, hH, paint)

        paint.color = circleColor
        canvas.drawCircle(circlePos * density, r, r, paint)
    }

    /**
     * Alpha and color filters are ignored; the corners around the track stay transparent, so the
     * drawable reports itself as translucent.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
