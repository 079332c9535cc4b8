package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * On the first layout of a game details page's list: while the tutorial runs, scrolls the list by
 * what the tutorial's minimum height exceeds the screen and shows the tutorial; then removes itself.
 */
class LayoutChangeListener(
    private val root: View,
    private val fragment: Fragment,
    private val game: Game,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        val context = fragment.context ?: root.context
        if (TutorialOverlay.shouldShowTutorial(context)) {
            val scrollDistance = ScreenUtils.getPixels(context, TutorialOverlay.getMinScreenSize(game)) -
                ScreenUtils.getScreenHeightPixels(context)
            if (scrollDistance > 0) v.scrollBy(0, scrollDistance)
            TutorialOverlay.show(context)
        }
        v.removeOnLayoutChangeListener(this)
    }
}
