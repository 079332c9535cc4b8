/*
 * Animator listener that, when an animation ends, dismisses the sheet's bottom-sheet dialog if
 * dismissOnEnd is set and then runs the optional onEnd callback; start, cancel and repeat events
 * do nothing.
 */
package unnamed

import android.animation.Animator
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet

class DismissOnAnimationEnd(
    private val dismissOnEnd: Boolean,
    private val sheet: BaseBottomSheet,
    private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (dismissOnEnd) {
            sheet.bottomSheetDialog.dismiss()
        }
        onEnd?.invoke()
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
