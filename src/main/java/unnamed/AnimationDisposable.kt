package unnamed

import androidx.compose.animation.core.Transition as u0

class AnimationDisposable(
    val animatable: u0<*>
) : ld4 {
    /**
     * All cleanup is delegated to the wrapped animatable; nothing else is released.
     */
    override fun dispose() {
        animatable.g()
    }
}
