package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Turns [view] to the animated angle (the level-up rays' endless spin). kind names which of the
 * merged update listeners this is; LevelUp passes 2, the rotation.
 */
class AnimatorUpdateHandler(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.rotation = animation.animatedValue as Float
    }
}
