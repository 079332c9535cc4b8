package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.brinetia.timetracking.di.TimePlayConfiguration

/**
 * Moves the text column of the notification up by the animated value.
 */
class NotiScrollListener(
    private val notification: View,
    private val timePlay: TimePlayConfiguration
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        notification.findViewById<LinearLayout>(timePlay.getNotificationRightId())?.setPadding(0, -value, 0, 0)
    }
}
