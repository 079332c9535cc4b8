/*
 * Bridges a Drawable's callbacks to a Compose DrawablePainter. Each invalidation bumps a counter
 * on the painter and refreshes its intrinsic size, while the drawable's scheduled runnables are
 * posted to, and removed from, the main handler.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.MAIN_HANDLER
import com.google.accompanist.drawablepainter.intrinsicSize

class DrawablePainterCallback(
  val painter: DrawablePainter,
) : Drawable.Callback {
  override fun invalidateDrawable(d: Drawable) {
    painter.drawInvalidateTick = painter.drawInvalidateTick + 1
    painter.drawableIntrinsicSize = painter.drawable.intrinsicSize
  }

  override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
    MAIN_HANDLER.postAtTime(what, time)
  }

  override fun unscheduleDrawable(d: Drawable, what: Runnable) {
    MAIN_HANDLER.removeCallbacks(what)
  }
}
