package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.scheduler.service.NotificationService
import kotlin.jvm.internal.Ref

/**
 * Mode 0 drops the notification background (its top margin) and mode 1 moves the icon column up.
 * When the animation reaches target and the daily play row (1-based index) is the one shown, the
 * daily play flame starts: index 1 on the drop, a later index on the icon scroll.
 */
class NotiUpdateListener(
    private val view: View,
    private val timePlay: TimePlayConfiguration,
    private val target: Int,
    private val dailyPlayIndex: Ref.IntRef,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        if (mode == 0) {
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = value
            view.layoutParams = params
        } else {
            view.findViewById<LinearLayout>(timePlay.getNotificationLeftId())?.setPadding(0, -value, 0, 0)
        }
        val flameShown = if (mode == 0) dailyPlayIndex.element == 1 else dailyPlayIndex.element > 1
        if (value == target && flameShown) {
            timePlay.animateDailyPlayFlame(NotificationService.badgeAnimation, true)
        }
    }
}
