/*
 * Shows a rotating loader image only after a delay, so brief waits do not flash it, and hide
 * cancels a pending show, removes the view from layout and stops the rotation.
 */
package com.brinetia.brinetia.component.image.imageView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.brinetia.brinetia.R
import unnamed.AccessibilityState
import androidx.annotation.Keep

@Keep
class LoaderView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    private var scheduled = false
    private val handler = Handler(Looper.getMainLooper())
    var delay: Long = 100

    private var rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)

    fun hide() {
        handler.removeCallbacksAndMessages(null)
        scheduled = false
        visibility = View.GONE
        clearAnimation()
    }

    fun scheduleShow() {
        // The scheduled flag stays true after the view appears until hide runs, so repeated calls
        // never stack posts.
        if (scheduled || context == null) {
            return
        }
        // With accessibility enabled, nothing is scheduled and the loader is not shown.
        if (!AccessibilityState.isEnabled) {
            scheduled = true
            handler.postDelayed({
                visibility = View.VISIBLE
                startAnimation(
                    rotateAnimation
                )
            }, delay)
        }
    }
}
