/*
 * A bitmap drawable whose draw catches any RuntimeException thrown while drawing, prints it to
 * standard output and returns, so that frame is left undrawn.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class SafeBitmapDrawable(res: Resources, bitmap: Bitmap) : BitmapDrawable(res, bitmap) {
    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        } catch (e: RuntimeException) {
            println(e.toString())
        }
    }
}
