package com.brinetia.brinetia.scheduler.schedulers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.notification.factory.inGame.InGameNotificationFactory
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification
import com.brinetia.brinetia.notification.model.inGame.DailyPlayCompleteInGameNotification
import com.brinetia.brinetia.notification.model.inGame.DailyPlayRewardInGameNotification
import com.brinetia.brinetia.notification.model.inGame.WelcomeInGameNotification
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.timetracking.scheduler.intefaces.InGameNotificationScheduler
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.timetracking.util.TimeTrackingUtils

/*
Scheduler used to know when to show an in-game notification, takes various aspects into
account such as last shown and last scheduled to avoid showing overlay too frequently
 */
object BrinetiaInGameNotificationScheduler : InGameNotificationScheduler {

    private var cachedLastShownTimestamp: Long = 0
    private var cachedLastScheduledTimestamp: Long = 0
    private val cooldownMillis: Long = secondsInMillis(30)
    private val welcomeDelayMillis: Long = secondsInMillis(7)
    private val dailyPlayDelayMillis: Long = secondsInMillis(9)
    private val achievementDelayMillis: Long = secondsInMillis(11)
    private val defaultDelayMillis: Long = secondsInMillis(13)
    private val handler: Handler = Handler(Looper.getMainLooper())

    private fun isShowCooldownOver(currentTime: Long = System.currentTimeMillis()): Boolean {
        // The comparison is strict, so with a last show at 1,000 ms, showing is allowed only when
        // the time is later than 31,000 ms. A timestamp of 0 means the cooldown is over for any
        // current time.
        return (currentTime > (getLastShownTimestamp() + cooldownMillis))
    }

    private fun showOrScheduleNotifications(
        context: Context,
        pid: String,
        inGameNotifications: List<InGameNotification>,
    ) {
        if (isShowCooldownOver()) {
            showInGameNotification(context, pid, inGameNotifications)
        } else {
            scheduleInGameNotificationWithDelay(context, pid, inGameNotifications)
        }
    }


    override fun canShowInGameNotification(context: Context, pid: String): Boolean {
        val gameObj = GameManager.getGame(pid)

        //abide by permission checker
        if (PermissionChecker.isUsageAccessAllowed(context)
            && gameObj?.achievementsEnabled == false
        ) {
            // The notification is shown only if this pid is the app currently in the foreground.
            return (TimeTrackingUtils.getCurrentApp(context) == pid)
        } else {
            //otherwise rely on our internal app listener regarding what is on the foreground
            if (AppManager.appOpenState) {
                //if appOpenState is true then we are in app, don't show anything
                return false
            } else {
                //appOpenState is false, this means we are in game, get the last pid played
                return (CommonGameManager.getLastGameLaunch(context).first == pid)
            }
        }
    }

    @VisibleForTesting
    fun getLastShownTimestamp(): Long {
        // Zero means "not loaded yet", so a stored value of 0 is re-read from prefs on every call.
        // For example, after resetScheduled both the cache and the pref are 0, so the next call
        // reads 0 again.
        if (cachedLastShownTimestamp == 0.toLong()) {
            cachedLastShownTimestamp = PrefUtils.getLong("inGameSchedulerLastShownKey")
        }
        return cachedLastShownTimestamp
    }

    @VisibleForTesting
    fun setLastShownTimestamp(time: Long = System.currentTimeMillis()) {
        cachedLastShownTimestamp = time
        PrefUtils.saveLong(
            "inGameSchedulerLastShownKey",
            time
        )
    }

    @VisibleForTesting
    fun getLastScheduledTimestamp(): Long {
        // Same lazy load as the last-shown timestamp: zero triggers a pref read.
        if (cachedLastScheduledTimestamp == 0.toLong()) {
            cachedLastScheduledTimestamp = PrefUtils.getLong("inGameSchedulerLastScheduledKey")
        }
        return cachedLastScheduledTimestamp
    }

    @VisibleForTesting
    fun setLastScheduledTimestamp(time: Long = System.currentTimeMillis()) {
        cachedLastScheduledTimestamp = time
        PrefUtils.saveLong(
            "inGameSchedulerLastScheduledKey",
            time
        )
    }

    override fun queueDailyPlayNotification(
        context: Context,
        game: Game,
        streak: Int,
        rewardEarned: Int
    ) {

        //create the in game notifications
        val inGameNotifications = listOfNotNull(
            if (streak > 0) DailyPlayCompleteInGameNotification(game, streak) else null,
            if (streak > 0 && rewardEarned > 0) DailyPlayRewardInGameNotification(
                game,
                rewardEarned
            ) else null
        )

        // send in-game notifications
        if (inGameNotifications.isNotEmpty()) {
            // Daily-play notifications always go through the delay, even when no cooldown is
            // active.
            scheduleInGameNotificationWithDelay(
                context,
                game.packageNumber,
                inGameNotifications,
                dailyPlayDelayMillis
            )
        }
    }

    override fun queueNotification(context: Context, data: Bundle?, user: BaseUser?): Boolean {
        data?.let {//get an array of in game notifications based on received data
            val inGameNotifications =
                InGameNotificationFactory.getInGameNotificationsFromFCM(data, user as? User)

            //no notifications to show, don't queue or show anything
            if (inGameNotifications.isEmpty()) return false

            val currentTimestamp = System.currentTimeMillis()

            //check cooldown against scheduling
            if (currentTimestamp > (getLastScheduledTimestamp() + cooldownMillis)) {
                showOrScheduleNotifications(
                    context,
                    data.getString("pid") ?: "",
                    inGameNotifications
                )
            } else { //we are still within the cooldown, schedule the notification(s)
                //achievement notifications with progress state 1 get their own delay
                if (inGameNotifications.any { it is AchievementInGameNotification && it.achievement.progressState == 1 }) {
                    scheduleInGameNotificationWithDelay(
                        context,
                        data.getString("pid") ?: "",
                        inGameNotifications,
                        achievementDelayMillis
                    )
                } else {
                    scheduleInGameNotificationWithDelay(
                        context,
                        data.getString("pid") ?: "",
                        inGameNotifications,
                        defaultDelayMillis
                    )
                }
            }
            return true
        }

        return false
    }

    override fun queueWelcomeNotification(
        context: Context,
        user: BaseUser,
        game: Game,
    ) {
        //schedule the notification
        scheduleInGameNotificationWithDelay(
            context,
            game.packageNumber,
            //creating the in game notification
            listOf(WelcomeInGameNotification(user, game)),
            welcomeDelayMillis
        )
    }

    override fun resetScheduled() {
        // Passing null removes every pending delayed show. The prefs are then zeroed so both
        // cooldowns count as over.
        handler.removeCallbacksAndMessages(null)
        cachedLastShownTimestamp = 0
        cachedLastScheduledTimestamp = 0

        PrefUtils.saveLong(
            "inGameSchedulerLastScheduledKey",
            0
        )
        PrefUtils.saveLong(
            "inGameSchedulerLastShownKey",
            0
        )
    }

    @VisibleForTesting
    fun scheduleInGameNotificationWithDelay(
        context: Context,
        pid: String,
        inGameNotifications: List<InGameNotification>,
        delay: Long = cooldownMillis,
        currentTime: Long = System.currentTimeMillis(),
    ) {
        //we need to set the timestamp first so that further updates don't try to reschedule
        setLastScheduledTimestamp(currentTime)

        //set a timeout for the delay
        handler.postDelayed(
            {
                //after the delay, show or reschedule the notifications for the pid
                //they were initially queued for
                showOrScheduleNotifications(context, pid, inGameNotifications)
            },
            delay
        )
    }

    @VisibleForTesting
    fun showInGameNotification(
        context: Context,
        pid: String,
        inGameNotifications: List<InGameNotification>,
        time: Long = System.currentTimeMillis(),
    ) {

        // trigger the intent service with the received in-game notifications
        val intentService = Intent(context, NotificationService::class.java)
        // The list is copied into an ArrayList because that concrete type is what gets placed in
        // the intent extra.
        val notifications = ArrayList<InGameNotification>()
        notifications.addAll(inGameNotifications)
        intentService.putExtra(
            "inGameNotis",
            notifications
        )

        //set last known timestamp
        setLastShownTimestamp(time)

        //safely start the notification experience
        if (canShowInGameNotification(context, pid)) {
            startNotificationService(context, intentService)
        }
    }

    @VisibleForTesting
    fun startNotificationService(context: Context, intentService: Intent) {
        // A failure to start the service is logged to analytics instead of being thrown, so the
        // delayed handler callback never crashes.
        try {
            //we may get IllegalStateException when not allowed to start the service
            context.startService(intentService)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString("ERROR", e.message)
            Analytics.logEvent("IN_GAME_SCHEDULER_SHOW_FAIL", bundle, context)
        }
    }
}
