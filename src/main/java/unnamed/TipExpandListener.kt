package unnamed

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import com.brinetia.brinetia.view.views.game.InstallTipsView

/**
 * Slides the tips row left while a new tip expands: the row's start margin goes from
 * [startMargin] down by the animated width (0 to the tip width), so the new tip moves into view.
 */
class TipExpandListener(
    private val tipsView: InstallTipsView,
    private val startMargin: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = tipsView.layoutParams as RelativeLayout.LayoutParams
        params.marginStart = startMargin - (animation.animatedValue as Int)
        tipsView.layoutParams = params
    }
}
