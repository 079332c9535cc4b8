/*
 * Implements all five Transition.TransitionListener callbacks with empty bodies, so registering it
 * reacts to no transition event.
 */
package unnamed

import android.transition.Transition

class TransitionListenerAdapter : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) { }

	override fun onTransitionCancel(transition: Transition) { }

	override fun onTransitionPause(transition: Transition) { }

	override fun onTransitionResume(transition: Transition) { }

	override fun onTransitionStart(transition: Transition) { }
}
