package unnamed

import android.view.View
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * Shows the prepared tutorial step once the games view has been laid out again, then stops
 * listening so the step is shown only once.
 */
class TutorialLayoutListener(private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        TutorialOverlay.show(view.context)
    }
}
