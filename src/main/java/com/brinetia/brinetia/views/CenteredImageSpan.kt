/*
 * An image span that draws its drawable vertically centered in the line's top-to-bottom box,
 * holding the drawable through a weak reference that is refilled when cleared.
 */
package com.brinetia.brinetia.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    private var mDrawableRef: WeakReference<Drawable>? = null

    /**
     * Uses the weakly held drawable, or the span's drawable property when the reference is empty
     * or cleared; the reference is rebuilt on every call.
     */
    private fun getCachedDrawable(): Drawable {
        val wr = mDrawableRef
        var d: Drawable? = null

        if (wr != null)
            d = wr.get()

        if (d == null) {
            d = drawable
        }
        mDrawableRef = WeakReference(d)

        return d
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = getCachedDrawable()
        canvas.save()

        // With top 0, bottom 40 and drawable bounds ending at 20, transY is (40 − 0 − 20) / 2 = 10
        // in integer math.
        val transY = top + (bottom - top - b.bounds.bottom) / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

}
