package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Enables [button] once its fade-in has finished, so it cannot be tapped while still appearing.
 */
class ButtonAnimatorListener(private val button: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        button.isEnabled = true
    }
}
