package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.brinetia.brinetia.view.views.user.RedesignedTopBar

/**
 * End of the top bar's tray slide. A margin within 3 px of zero counts as closed: the dimmed
 * backdrop is hidden and the tray is marked closed (0); otherwise the tray is marked open (2).
 */
internal class TopBarEndListener(
    private val topBar: RedesignedTopBar,
    private val trayBack: View?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (topBar.trayState < -3 || 3 < topBar.trayState) {
            topBar.dropDownState = 2
        } else {
            trayBack?.visibility = View.GONE
            topBar.dropDownState = 0
        }
    }
}
