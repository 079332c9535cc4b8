/*
 * Draws an image span centred vertically between the line's top and bottom instead of sitting on
 * the baseline. On each draw it fetches the drawable through a weakly held cache, shifts the
 * canvas to the span's x and the centred y, paints the image, then restores the canvas.
 */
package com.brinetia.brinetia.component.text.textSpan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var drawableRef: WeakReference<Drawable>? = null

    private val cachedDrawable: Drawable
        get() {
            val wr = drawableRef
            var d: Drawable? = wr?.get()

            if (d == null) {
                d = drawable
            }
            drawableRef = WeakReference(d)

            return d
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = cachedDrawable
        canvas.save()
        val imgBounds = drawable.bounds
        // Uses bounds.bottom as the image height. For example, with top 0, bottom 40 and height
        // 20, the offset is (40 - 0 - 20) / 2 + 0 = 10.
        val transY: Int = (bottom - top - imgBounds.bottom) / 2  + top
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
