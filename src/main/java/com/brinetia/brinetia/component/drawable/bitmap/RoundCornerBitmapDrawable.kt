/*
 * Paints a bitmap inside a rounded rectangle by filling drawRoundRect with a paint whose shader is
 * the bitmap, so the corners are cut without clipping the canvas. draw paints nothing until
 * setSize or setSizeCrop accepts a positive size, because only those two set the shader's local
 * matrix and the bounds that draw uses. Both methods share the last-size fields, so a call with
 * the same size as the last accepted one returns early, whichever method made that call.
 */
package com.brinetia.brinetia.component.drawable.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.brinetia.brinetia.util.screen.ScreenUtils

import kotlin.math.max

class RoundCornerBitmapDrawable(
    context: Context,
    bitmap: Bitmap,
    cornerRadius: Int) : Drawable() {
    private val cornerRadiusPx = ScreenUtils.getPixels(context,cornerRadius).toFloat();
    private val shader = BitmapShader(bitmap,Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    private val bitmapWidth = bitmap.width
    private val bitmapHeight = bitmap.height
    /**
     * These start at zero so that the first positive size never matches the stored one.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * This stays empty until a size is set, so draw paints nothing before that.
     */
    private var bounds = RectF(0f,0f,0f,0f)

    private val paint: Paint =
        Paint().also {
            it.isAntiAlias = true
            it.shader = shader
        }

    constructor(
        context: Context,
        @DrawableRes resId: Int,
        cornerRadius: Int): this(context, BitmapFactory.decodeResource(context.resources,resId), cornerRadius);

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds,cornerRadiusPx,cornerRadiusPx,paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter;
    }

    /**
     * Rounded corners leave transparent pixels in the bounds, so the drawable reports itself as
     * translucent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setSize(width: Int, height: Int) {
        // A zero or negative size is ignored, and the previous matrix and bounds stay in place.
        if(height <= 0 || width <= 0)
            return;

        if(width == viewWidth && height == viewHeight)
            return;

        this.viewWidth = width;
        this.viewHeight = height;

        // Each axis is stretched on its own: a 100x50 bitmap at 200x200 gets a scale of 2 on x and
        // 4 on y.
        shader.setLocalMatrix(Matrix().also {
            it.setScale(
                width.toFloat()/bitmapWidth,
                height.toFloat()/bitmapHeight)
        })

        bounds = RectF(0f,0f,width.toFloat(),height.toFloat())
    }

    fun setSizeCrop(width: Int, height: Int) {
        if(height <= 0 || width <= 0)
            return;

        if(width == viewWidth && height == viewHeight)
            return;

        this.viewWidth = width;
        this.viewHeight = height;

        shader.setLocalMatrix(Matrix().also {
            // One scale, large enough to cover both sides, is then centred: a 100x50 bitmap at
            // 200x200 gets max(2, 4) = 4, becomes 400x200 and shifts by (200 - 400) / 2 = -100 on
            // x and 0 on y, so the middle half of its width shows.
            val scale = max(width.toFloat()/bitmapWidth, height.toFloat()/bitmapHeight)
            it.setScale(scale,scale)
            it.postTranslate((width - (bitmapWidth*scale))/2f, (height - (bitmapHeight*scale))/2f)
        })

        bounds = RectF(0f,0f,width.toFloat(),height.toFloat())
    }
}
