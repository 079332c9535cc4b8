package unnamed

import androidx.compose.animation.core.Transition as u0

class DeferredAnimationDisposable(
    val animation: u0<*>,
    val deferredAnimation: u0<*>.DeferredAnimation<*, *>,
) : Disposer {
    override fun dispose() {
        val parentState = this@DeferredAnimationDisposable.animation
        val restState = this@DeferredAnimationDisposable.deferredAnimation
        // Removes the parent's entry only when the deferred state recorded a key; otherwise
        // nothing happens.
        val listenerKey = (restState.a_6.value as u0<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>?)?.a
        if (listenerKey != null) {
            parentState.a_8.remove(listenerKey)
        }
    }
}
