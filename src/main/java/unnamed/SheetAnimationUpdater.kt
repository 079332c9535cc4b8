package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Applies each animated height to a bottom sheet: the peek height follows it, so the behavior does
 * not snap the sheet back, and the sheet view is resized. [variant] is the caller's listener tag.
 */
class SheetAnimationUpdater(
    private val behavior: BottomSheetBehavior<*>,
    private val sheet: View,
    private val variant: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        behavior.peekHeight = height
        sheet.layoutParams.height = height
        sheet.requestLayout()
    }
}
