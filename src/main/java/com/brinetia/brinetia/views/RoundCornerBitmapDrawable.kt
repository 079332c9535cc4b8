/*
 * Draws a bitmap clipped to a rounded rectangle by painting the rectangle with a BitmapShader. The
 * drawing area and the shader's scale are set only by setSize, which stretches the bitmap, or
 * setSizeCrop, which scales and centers it; until one of them runs, rect is empty and draw paints
 * nothing. Both methods share the last-size fields, so repeating either with the same size does
 * nothing.
 */
package com.brinetia.brinetia.views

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
import com.brinetia.brinetia.utils.ScreenUtils
import kotlin.math.max

class RoundCornerBitmapDrawable: Drawable {

    private var currentHeight: Int = 0
    private var currentWidth: Int = 0
    private val cornerRadius: Float
    private val bitmapShader: BitmapShader
    private val bitmapWidth: Int
    private val bitmapHeight: Int
    private var rect = RectF()
    private val paint: Paint

    constructor(context: Context, @DrawableRes resId: Int, cornerRadius: Float) : this(context, BitmapFactory.decodeResource(context.resources,resId), cornerRadius)

    constructor(context: Context, bitmap: Bitmap, cornerRadius: Float) {
        // The radius passed in goes through ScreenUtils.getPixels before use.
        this.cornerRadius = ScreenUtils.getPixels(context, cornerRadius).toFloat()
        this.bitmapShader = BitmapShader(bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT)
        this.bitmapWidth = bitmap.width
        this.bitmapHeight = bitmap.height
        this.paint = Paint().apply {
            isAntiAlias = true
            shader = bitmapShader
        }
    }

    override fun draw(canvas: Canvas?) {
        canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun getOpacity(): Int {
        // The rounded corners leave transparent pixels, so the drawable cannot report itself as
        // opaque.
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    fun setSize(width: Int, height: Int) {
        // Non-positive sizes are ignored, as is a size equal to the last one applied by either
        // sizing method.
        if (height <= 0 || width <= 0 || (width == currentWidth && height == currentHeight))
            return

        currentWidth = width
        currentHeight = height

        bitmapShader.setLocalMatrix(Matrix().apply {
            // Scales each axis on its own: a 100x50 bitmap at 200x200 gets sX = 2 and sY = 4,
            // which distorts it.
            val sX = width / bitmapWidth.toFloat()
            val sY = height / bitmapHeight.toFloat()
            setScale(sX, sY)
        })

        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    fun setSizeCrop(width: Int, height: Int){
        if (height <= 0 || width <= 0 || (width == currentWidth && height == currentHeight))
            return

        currentWidth = width
        currentHeight = height

        bitmapShader.setLocalMatrix(Matrix().apply {
            val sX = width / bitmapWidth.toFloat()
            val sY = height / bitmapHeight.toFloat()
            // The larger scale makes the bitmap cover both axes: a 100x50 bitmap at 200x200 uses
            // 4, giving 400x200 and dX = (200 - 400) / 2 = -100, dY = 0, so it is cropped equally
            // on the left and right.
            val sHigh = max(sX, sY)
            setScale(sHigh, sHigh)
            val dX: Float = (width - (bitmapWidth * sHigh))/2f
            val dY: Float = (height - (bitmapHeight * sHigh))/2f
            postTranslate(dX, dY)
        })

        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }



}
