package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet

/**
 * End of a bottom sheet's slide animation: a hiding slide dismisses the sheet's dialog, then the
 * callback runs, so it sees the sheet already closed.
 */
class SheetAnimationListener(
    private val hiding: Boolean,
    private val sheet: BaseBottomSheet,
    private val callback: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (hiding) {
            sheet.bottomSheetDialog.dismiss()
        }
        callback?.invoke()
    }
}
