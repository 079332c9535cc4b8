package unnamed

import android.app.Activity
import android.view.View

/**
 * Back button of a screen: clicking it goes back as the system back key does, through the
 * screen's own onBackPressed (and so its exit animation). clickId names the screen that made it.
 */
class BackClickListener(private val target: Activity, private val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        target.onBackPressed()
    }
}
