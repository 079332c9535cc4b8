/*
 * An image span whose draw takes the weakly held drawable, or calls getDrawable when the reference
 * is unset or cleared, and draws it vertically centered between the line's top and bottom.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CachedDrawableSpan protected constructor() : ImageSpan(null as Bitmap?) {
    /**
     * The drawable (or null).
     */
    var cachedDrawable: WeakReference<Drawable>? = null

    // Only override draw.
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Reuse the cached drawable while it is still alive.
        val drawable: Drawable = cachedDrawable?.get() ?: getDrawable()
        // Re-wrapping on every draw keeps the reference pointing at the drawable just drawn.
        cachedDrawable = WeakReference(drawable)

        // Draw.
        canvas.save()
        // Uses bounds.bottom as the height; e.g. top 0, bottom 40, bounds.bottom 20 gives transY
        // 10, with integer division dropping odd remainders.
        val transY = (bottom - top - drawable.bounds.bottom) / 2 + top
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
