/*
 * Receives an Animator's pause and resume events through the platform AnimatorPauseListener
 * interface.
 */
package unnamed

import android.animation.Animator

class PauseResumeListener : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animator: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationResume(animator: Animator) {
        throw NullPointerException()
    }
}
