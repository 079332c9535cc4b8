/*
 * Lets a ValueAnimator be passed as a callback that starts it.
 */
package com.brinetia.brinetia.view.views.game

import android.animation.ValueAnimator

internal class AnimatorStartAction(
    private val animator: ValueAnimator
) : Function0<Unit> {
    override operator fun invoke() = animator.start()
}
