package unnamed

import android.content.Intent
import com.brinetia.common.scheduler.service.abstracts.BrinetiaService
import java.util.Timer
import java.util.TimerTask

/**
 * A started service that runs [task] on a timer: first after [initialDelay], then every [delay]
 * milliseconds while [repeatable]. A repeated start command keeps the running timer; destroying
 * the service cancels it. A failing run is printed and does not stop the next ones.
 */
abstract class ScheduledService : BrinetiaService() {
    open val delay: Long = 500L
    open val repeatable: Boolean = true
    var initialDelay = 0L
    var task: (() -> Unit)? = null
    private var timer: Timer? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (timer == null) {
            val run = object : TimerTask() {
                override fun run() {
                    try {
                        task?.invoke()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            timer = Timer().also {
                if (repeatable) it.scheduleAtFixedRate(run, initialDelay, delay) else it.schedule(run, initialDelay)
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }
}
