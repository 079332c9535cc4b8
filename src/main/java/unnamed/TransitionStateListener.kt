package unnamed

import android.transition.Transition

/**
 * Implements all five Transition.TransitionListener callbacks: start, end, pause, resume and
 * cancel, each taking the firing transition.
 */
internal class TransitionStateListener : Transition.TransitionListener {
    override fun onTransitionResume(transition: Transition) {
        throw NullPointerException()
    }

    override fun onTransitionPause(transition: Transition) {
        throw NullPointerException()
    }

    override fun onTransitionCancel(transition: Transition) {
        throw NullPointerException()
    }

    override fun onTransitionStart(transition: Transition) {
        throw NullPointerException()
    }

    override fun onTransitionEnd(transition: Transition) {
        throw NullPointerException()
    }
}
