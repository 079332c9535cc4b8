package unnamed

import android.animation.TimeInterpolator
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.scheduler.service.NotificationService

/**
 * Scroll curve of the notification rows: mode 0 for the text column, mode 1 for the icon column
 * (where paired rows share one icon).
 */
class NotiScrollInterpolator(
    private val service: NotificationService,
    private val timePlay: TimePlayConfiguration,
    private val mode: Int
) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float =
        service.computeProgress(input, timePlay.getPauseTime(), mode == 1)
}
