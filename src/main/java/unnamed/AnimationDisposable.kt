/*
 * Disposal handle whose dispose calls g on the held Transition.
 */
package unnamed

import androidx.compose.animation.core.Transition

class AnimationDisposable(
    val animatable: Transition<*>
) : ld4 {
    override fun dispose() {
        animatable.g()
    }
}
