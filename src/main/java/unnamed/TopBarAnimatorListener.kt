/*
 * On each animator frame, stores the animated Int as the tray state, then fades the view and sets
 * the bottom margin from it.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.view.views.user.RedesignedTopBar

internal class TopBarAnimatorListener(
    private val topBar: RedesignedTopBar,
    private val view: View?,
    private val density: Float,
    private val params: ViewGroup.MarginLayoutParams?,
    private val layout: ConstraintLayout?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(updatedAnimation: ValueAnimator) {
        topBar.trayState = updatedAnimation.animatedValue as Int

        // Converts pixels to dp, then halves: trayState 6 at density 3 gives alpha 1.0, and 3
        // gives 0.5.
        view?.alpha = (topBar.trayState / density) / 2
        params?.bottomMargin = topBar.trayState
        // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
        layout?.layoutParams = params
    }

}
