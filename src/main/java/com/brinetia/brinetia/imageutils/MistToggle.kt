/*
 * A toggle drawable made of a rounded track with a circular knob drawn over it. Every size is in
 * dp and is multiplied by the screen density at draw time. Callers move the knob by setting
 * circlePos, the knob's centre x in dp. backColor and circleColor stay 0, meaning transparent,
 * until they are set.
 */
package com.brinetia.brinetia.imageutils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.brinetia.brinetia.utils.ScreenUtils

class MistToggle(context: Context, private val radius: Float,
                 private val rectLength: Float, private val rectWidth: Float) : Drawable() {

    var backColor = 0
    var circleColor = 0

    private val paint: Paint
    private val rectOffset: Float
    private val density: Float
    var circlePos: Float

    init {
        paint = Paint()
        density = ScreenUtils.getDensity(context)
        // Centres the track vertically on the knob. Example: radius 10 and rectWidth 8 give an
        // offset of 6, so the track spans 6 to 14 with its centre at 10.
        rectOffset = radius - rectWidth / 2f
        // The knob starts with its centre at x = radius, which puts its left edge at 0 and its
        // centre at the track's start.
        circlePos = radius
    }

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        val newRectLength = rectLength * density
        val newRectWidth = rectWidth * density
        val newRectOffset = rectOffset * density
        val newRadius = radius * density
        val newRectRadius = newRectWidth / 2f
        // The track starts at the knob's starting centre and runs rectLength to the right. Its
        // ends are rounded with half its width.
        val rect = RectF(newRadius, newRectOffset, newRectLength + newRadius, newRectWidth + newRectOffset)
        paint.style = Paint.Style.FILL
        paint.color = backColor
        canvas.drawRoundRect(rect, newRectRadius, newRectRadius, paint)
        paint.color = circleColor
        canvas.drawCircle(circlePos * density, newRadius, newRadius, paint)
    }

    /**
     * Alpha and colour filters are ignored, and the drawable always reports TRANSLUCENT.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
