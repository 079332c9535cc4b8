/*
 * Draws an image span centred vertically within its line, keeping the drawable it resolves through
 * a weak reference so it is looked up again once collected.
 */
package com.brinetia.common.component.text.textSpan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

@Suppress("unused")
class CenteredImageSpan(drawable: Drawable): ImageSpan(drawable) {
    private var cachedDrawable: WeakReference<Drawable>? = null
    private fun resolveDrawable(): Drawable {
        // Falls back to the span's own drawable when no reference is held or the referent has been
        // collected, then re-caches whichever was used.
        val resolved: Drawable = cachedDrawable?.get() ?: drawable
        cachedDrawable = WeakReference(resolved)

        return resolved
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
        resolveDrawable().let { drawable ->
            canvas.save()
            // Offsets by half the spare line height, e.g. top 0, bottom 40, bounds.bottom 20 gives
            // 10; the integer division rounds down.
            canvas.translate(
                x,
                (top + (bottom - top - drawable.bounds.bottom) / 2).toFloat()
            )
            drawable.draw(canvas)
            // Restoring undoes the translate, so later drawing on the same canvas is not shifted.
            canvas.restore()
        }
    }
}
