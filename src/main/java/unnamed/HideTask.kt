package unnamed

import com.brinetia.timetracking.scheduler.service.NotificationService
import java.util.TimerTask

/**
 * Ends the notification overlay once its animations have run.
 */
class HideTask(private val service: NotificationService) : TimerTask() {
    override fun run() {
        service.stopSelf()
    }
}
