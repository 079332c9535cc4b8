package unnamed

import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.widget.TextView

/**
 * Ends the badge count slide on the badge completed screen: 500 ms after the slide the shown count
 * goes up by one, for the badge just completed.
 */
class BadgeCountAnimationListener(
    private val badgeCount: TextView?,
    private val completedCount: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        Handler(Looper.getMainLooper()).postDelayed({
            badgeCount?.text = (completedCount + 1).toString()
        }, 500L)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
