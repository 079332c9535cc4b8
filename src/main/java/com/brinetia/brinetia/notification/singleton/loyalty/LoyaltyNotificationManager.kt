/*
 * Schedules and logs loyalty-status notifications. setLoyaltyStatusExpireNotification computes a
 * time near month end and sets an AlarmReceiver alarm for the expiry reminder.
 * sendLoyaltyStatusExpireNotification loads the status and lets ExpireNotificationCallback post
 * the reminder and schedule the next one. Level-up values are saved per user in preferences, read
 * once and then removed, and saving one also reschedules the expiry alarm.
 */
package com.brinetia.brinetia.notification.singleton.loyalty

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.Calendar
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

object LoyaltyNotificationManager {

    const val LOYALTY_UNITS_CHANNEL_ID = "LOYALTY_UNITS_CHANNEL_ID"
    const val LOYALTY_LEVEL_UP_CHANNEL_ID = "LOYALTY_LEVEL_UP_CHANNEL_ID"

    const val LOYALTY_LEVEL_UP_NOTIF = "loyalty_level_up_notif"
    const val LOYALTY_EXPIRE_NOTIF = "loyalty_expire_notif"

    /**
     * Window given to Time().getRandomTime for the per-user offset added to the 18:00 alarm time.
     */
    private val randomTimeWindowMillis = hoursInMillis(1)


    private fun rescheduleExpireNotification(context: Context) {
        LoyaltyStatusManager.getLoyaltyStatus(context, { status: LoyaltyStatus? ->
            if (status != null) {
                setLoyaltyStatusExpireNotification(context, status)
            }
        }, null)
    }

    fun addLoyaltyStatusLevelUpActivity(context: Context, uid: String, level: String) {
        PrefUtils.saveString("$uid-loyalty_level_up", level)
        // Posted to the main looper, so the status load and alarm setup run on the main thread
        // whichever thread saved the level.
        Handler(Looper.getMainLooper()).post {
            rescheduleExpireNotification(context)
        }
    }

    fun getLoyaltyStatusLevelUpActivity(uid: String): String {
        val appContext = AppManager.getAppContext()
        // Returns an empty string when there is no app context or no saved level for this uid.
        var activity = appContext?.let { CommonPrefUtils.getStringNullable(it, "$uid-loyalty_level_up") } ?: ""
        // Removed even when nothing was read, so each saved level-up is returned at most once.
        PrefUtils.removeFromPrefs("$uid-loyalty_level_up")
        return activity
    }

    fun logNotification(type: String) {
        when (type) {
            LOYALTY_LEVEL_UP_NOTIF -> Analytics.logEvent("LOYALTY_STATUS_LEVEL_UP_NOTIF_CLICKED")
            LOYALTY_EXPIRE_NOTIF -> Analytics.logEvent("LOYALTY_STATUS_EXPIRE_NOTIF_CLICKED")
        }
    }

    fun sendLoyaltyStatusExpireNotification(context: Context) {
        val feature = FeatureManager.getFeature("loyalty_status")
        val title = feature.getStringParam("expireNotifTitle")
        val body = feature.getStringParam("expireNotifBody")
        // Stops when the feature lacks either text, so no status is loaded and no reminder is
        // built.
        if (title.isEmpty() || body.isEmpty()) return
        LoyaltyStatusManager.getLoyaltyStatus(context, ExpireNotificationCallback(body, context, title), null)
    }

    fun setLoyaltyStatusExpireNotification(context: Context, status: LoyaltyStatus, inTwoDays: Boolean = false) {
        // Does nothing without a local user, because the random offset is keyed by that user's
        // uid.
        UserManager.localUser()?.let { user ->
            val randomDelay = Time().getRandomTime(context, user.uid, randomTimeWindowMillis, "loyalty_expire_random_time")
            val endingDay = Calendar.getInstance()
            // Example: on 10 March with nextMonth false, the date becomes 31 March, then 24 March,
            // or 30 March when inTwoDays is true. With nextMonth true it moves to April and gives
            // 23 April or 29 April.
            if (status.nextMonth) endingDay.add(Calendar.MONTH, 1)
            endingDay[Calendar.DAY_OF_MONTH] = endingDay.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (inTwoDays) endingDay.add(Calendar.DAY_OF_YEAR, -1)
            else endingDay.add(Calendar.WEEK_OF_YEAR, -1)
            endingDay[Calendar.HOUR_OF_DAY] = 18
            endingDay[Calendar.MINUTE] = 0
            endingDay[Calendar.SECOND] = 0
            endingDay[Calendar.MILLISECOND] = 0
            endingDay.timeInMillis = endingDay.timeInMillis + randomDelay
            // Past times are dropped. For example, running on 28 March in the week-before case
            // with nextMonth false sets no alarm.
            if (endingDay.timeInMillis <= System.currentTimeMillis()) return
            val updateIntent = Intent(context, AlarmReceiver::class.java)
            updateIntent.putExtra("alarm_type",
                13
            )
            // The alarm gets the remaining delay from now, not the absolute time computed above.
            AlarmReceiver().setAlarm(context, updateIntent,
                13, endingDay.timeInMillis - System.currentTimeMillis())
        }
    }

}
