/*
 * Pushes each animation frame's value into a progress drawable and redraws it in the given image.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.animation.ValueAnimator
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import unnamed.CircularProgressDrawable

class ProgressUpdateListener(
    private val progressView: ImageView?,
    private val progressHolder: Ref.ObjectRef<CircularProgressDrawable>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Float
        progressView?.also {
            // The drawable is read from the Ref on every frame rather than kept. With a null image
            // view, frames are ignored.
            val drawable = progressHolder.element
            drawable.progress = animatedValue
            it.invalidateDrawable(drawable)
        }
    }
}
