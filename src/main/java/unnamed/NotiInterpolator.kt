package unnamed

import android.animation.TimeInterpolator
import com.brinetia.timetracking.scheduler.service.NotificationService

/**
 * Drop curve of the notification overlay over a run of the given duration (ms): it comes down
 * during the first 200 ms, holds, then goes back up during the last 200 ms. With keepShown (the
 * time-track fail notice) it never goes back up.
 */
class NotiInterpolator(
    private val service: NotificationService,
    private val duration: Int,
    private val keepShown: Boolean
) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val total = duration.toFloat()
        return when {
            input < BEGIN / total -> total * (input / BEGIN)
            input < (total - END) / total || keepShown -> 1f
            else -> total * (1 - input) / END
        }
    }

    private companion object {
        const val BEGIN = 200f
        const val END = 200f
    }
}
