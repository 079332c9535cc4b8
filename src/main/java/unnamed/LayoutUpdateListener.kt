package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

/**
 * Sets the animated value as the top margin of the layout. kind names which of the merged update
 * listeners this is; the swipe uses only this one.
 */
class LayoutUpdateListener(private val layout: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = animation.animatedValue as Int
        layout.layoutParams = params
    }
}
