package unnamed

import android.animation.TimeInterpolator
import com.brinetia.timetracking.scheduler.service.NotificationService

/**
 * Curve of a swiped-away notification: it runs straight back up from where it is.
 */
class SlideInterpolator(private val service: NotificationService) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1 - input
}
