package unnamed

import android.animation.ValueAnimator
import com.brinetia.brinetia.component.controller.toggle.ToggleView
import com.brinetia.brinetia.component.controller.toggle.circleX
import com.brinetia.brinetia.component.controller.toggle.rectColor
import com.brinetia.brinetia.imageutils.MistToggle

/**
 * One step of a ToggleView animation: [caseId] 0 moves the knob, 1 sets the knob colour, 2 the
 * track colour; the view is then redrawn.
 */
class ToggleAnimatorListener(
    private val drawable: MistToggle,
    private val view: ToggleView,
    private val caseId: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseId) {
            0 -> drawable.circleX = animation.animatedValue as Float
            1 -> drawable.circleColor = animation.animatedValue as Int
            else -> drawable.rectColor = animation.animatedValue as Int
        }
        view.invalidate()
    }
}
