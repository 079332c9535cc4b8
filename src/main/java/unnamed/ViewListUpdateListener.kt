package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies the animated value to every view of [views]: kind 1 as alpha (fade), kind 0 as x and y
 * scale (size).
 */
class ViewListUpdateListener(private val views: List<View>, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        for (view in views) {
            if (kind == 1) {
                view.alpha = value
            } else {
                view.scaleX = value
                view.scaleY = value
            }
        }
    }
}
