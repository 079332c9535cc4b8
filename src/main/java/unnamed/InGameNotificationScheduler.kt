/*
 * Throttles and delivers in-game notifications for one game. scheduleNotification records and
 * persists the scheduling time, then posts showInGameNotifications to the main thread after a
 * delay. That method shows at most once per SHOW_INTERVAL_MILLIS, measured against a last-shown
 * time kept both in memory and in preferences. When it is called too early, it reschedules itself
 * with the default delay, and this repeats until the interval has passed. After that, it starts
 * NotificationService only if the game is judged to be in the foreground.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.timetracking.util.TimeTrackingUtil
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.analytics.Analytics

@Keep
object InGameNotificationScheduler : SchedulerComponent {

    val SHOW_INTERVAL_MILLIS = TimeUtils.secondsToMillis(30)
    val SHORT_DELAY_MILLIS = TimeUtils.secondsToMillis(7)
    val MEDIUM_DELAY_MILLIS = TimeUtils.secondsToMillis(9)
    val LONG_DELAY_MILLIS = TimeUtils.secondsToMillis(11)
    val LONGEST_DELAY_MILLIS = TimeUtils.secondsToMillis(13)

    /**
     * Bound to the main looper, so every posted show check runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var lastShownMillis = 0L

    var lastScheduledMillis = 0L

    fun scheduleNotification(
        context: Context,
        pid: String,
        noti: List<*>,
        delay: Long = SHOW_INTERVAL_MILLIS,
        currentTimeMillis: Long = System.currentTimeMillis()
    ) {
        lastScheduledMillis = currentTimeMillis

        // Persist the time of the last scheduling.
        PrefUtils.saveLong("inGameSchedulerLastScheduledKey", lastScheduledMillis)

        val delayMillis = delay

        mainHandler.postDelayed(
            { showInGameNotifications(context, pid, noti) },
            delayMillis
        )
    }

    fun showInGameNotifications(
        context: Context,
        pid: String,
        noti: List<*>
    ) {
        val currentTime = System.currentTimeMillis()

        // Zero marks the in-memory value as not yet loaded, so the persisted time is read on the
        // first check. If preferences also yield zero, it is read again on the next check.
        if (lastShownMillis == 0L) {
            lastShownMillis = PrefUtils.getLong("inGameSchedulerLastShownKey")
        }

        /** Only shows again once the interval since the last shown notification has passed **/
        if (currentTime > lastShownMillis + SHOW_INTERVAL_MILLIS) {
            val lastShown = System.currentTimeMillis()
            val notificationIntent = Intent(context, NotificationService::class.java)

            notificationIntent.putExtra(
                "inGameNotis",
                ArrayList<Any?>().apply { addAll(noti) }
            )

            // The shown time is stored before the foreground check, so an attempt that ends up
            // showing nothing still starts a new interval.
            lastShownMillis = lastShown

            PrefUtils.saveLong("inGameSchedulerLastShownKey", lastShown)

            val lastGamePlayed: Game?
            lastGamePlayed = GameManager.getGame(pid)

            // Usage-based check for tracked games, otherwise the active game state unless package checks are skipped.
            var shouldShow = false
            if (PermissionChecker.isUsageAccessAllowed(context) && lastGamePlayed != null && !lastGamePlayed.achievementsEnabled) {
                shouldShow = TimeTrackingUtil.getForegroundPackage(context) == pid
            } else if (!AppState.skipPackageCheck) {
                shouldShow = CommonGameManager.getLastGameLaunch(context).first == pid
            }

            if (shouldShow) {
                try {
                    context.startService(notificationIntent)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()

                    val eventLog = Bundle()
                    eventLog.putString("ERROR", e.message)

                    Analytics.logEvent(
                        "IN_GAME_SCHEDULER_SHOW_FAIL",
                        eventLog,
                        context
                    )
                }
            }
        } else {
            // Each retry uses the default delay and overwrites the persisted scheduled time.
            scheduleNotification(context, pid, noti) //re-schedule when not showing
        }
    }
}
