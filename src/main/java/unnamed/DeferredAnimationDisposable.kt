/*
 * Disposer that unhooks a deferred animation from its parent transition. It reads the deferred
 * animation's current data from a_6 and removes that data's key a from the parent's a_8.
 */
package unnamed

import androidx.compose.animation.core.Transition

class DeferredAnimationDisposable(
    val animation: Transition<*>,
    val deferredAnimation: Transition<*>.DeferredAnimation<*, *>,
) : Disposer {
    override fun dispose() {
        val parentState = this@DeferredAnimationDisposable.animation
        val restState = this@DeferredAnimationDisposable.deferredAnimation
        val listenerKey = (restState.a_6.value as Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>?)?.a
        // When a_6 holds no data, or its a is null, dispose does nothing.
        if (listenerKey != null) {
            parentState.a_8.remove(listenerKey)
        }
    }
}
