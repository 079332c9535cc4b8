/*
 * Schedules and sends the loyalty expiry reminder, and keeps a one-shot record of a user's new
 * loyalty level. A level-up saves the level in preferences under a per-user key. It then fetches
 * the status on the main thread and schedules the expiry alarm. Sending a reminder ends by
 * scheduling the next alarm, so each reminder sets up the one after it. The level is read back
 * once through getLoyaltyStatusLevelUpActivity, which also removes it.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.receivers.AlarmReceiver
import com.brinetia.brinetia.receivers.NotificationHelper
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import java.util.Calendar

object LoyaltyNotificationManager {
    private const val LOYALTY_EXPIRE_SEND_HOUR = 18
    private const val LOYALTY_EXPIRE_RANDOM_TIME = "loyalty_expire_random_time"
    /**
     * One hour in milliseconds (1000 × 60 × 60 = 3,600,000), passed to
     * NotificationHelper.getRandomTime as the interval for the per-user send offset.
     */
    private const val LOYALTY_EXPIRE_SEND_INTERVAL = 1000 * 60 * 60

    private const val LOYALTY_LEVEL_UP_SUFFIX = "loyalty_level_up"

    private const val LOYALTY_EXPIRE_CHANNEL_ID = "LOYALTY_EXPIRE_CHANNEL_ID"
    const val LOYALTY_EXPIRE_NOTIF = "loyalty_expire_notif"

    const val LOYALTY_LEVEL_UP_CHANNEL_ID = "LOYALTY_LEVEL_UP_CHANNEL_ID"
    const val LOYALTY_LEVEL_UP_NOTIF = "loyalty_level_up_notif"

    const val LOYALTY_UNITS_CHANNEL_ID = "LOYALTY_UNITS_CHANNEL_ID"

    /////////////////////////////////
    /*        LEVEL UP             */
    ///////////////////////////////

    //Stores the new level for the user and reschedules the expire notification
    fun addLoyaltyStatusLevelUpActivity(context: Context, uid: String, level: String){
        // The key is the uid joined to the suffix, e.g. "abc-loyalty_level_up", so each user has
        // their own slot, and a later level-up overwrites one that was never read.
        PrefUtils.saveToPrefs("$uid-$LOYALTY_LEVEL_UP_SUFFIX", level)

        // Posted to the main looper so the status fetch and its callback run on the main thread,
        // whichever thread called this.
        Handler(Looper.getMainLooper()).post {
            LoyaltyStatusManager.getLoyaltyStatus(context, { status ->
                status?.run {
                    setLoyaltyStatusExpireNotification(context, this)
                }
            })
        }
    }

    //Returns the stored level and removes it from the preferences
    fun getLoyaltyStatusLevelUpActivity(uid: String): String {
        // Reading and then removing makes the level one-shot: a second call returns the empty
        // default until a new level-up is saved.
        val currentLevel = PrefUtils.getFromPrefs("$uid-$LOYALTY_LEVEL_UP_SUFFIX", "")
        PrefUtils.removeFromPrefs("$uid-$LOYALTY_LEVEL_UP_SUFFIX")
        return currentLevel
    }

    /////////////////////////////////
    /*        NOTIFICATIONS        */
    ///////////////////////////////

    fun logNotification(type: String) {
        // Types other than the two notification constants fall through and log nothing.
        when (type) {
            LOYALTY_LEVEL_UP_NOTIF -> Analytics.logEvent("LOYALTY_STATUS_LEVEL_UP_NOTIF_CLICKED")
            LOYALTY_EXPIRE_NOTIF -> Analytics.logEvent("LOYALTY_STATUS_EXPIRE_NOTIF_CLICKED")
        }
    }

    fun sendLoyaltyStatusExpireNotification(context: Context){
        val featureParams = FeatureManager.getFeature("loyalty_status").params
        val title = JSONParser.parseJSONString(featureParams, "expireNotifTitle")
        val text = JSONParser.parseJSONString(featureParams, "expireNotifBody")
        // Both strings come from the feature params; if either is empty the send is dropped, and
        // since rescheduling happens only after a send, no further alarm is set from here.
        if(title.isEmpty() || text.isEmpty()){return}

        LoyaltyStatusManager.getLoyaltyStatus(context, { status ->
            status?.let {
                val gemsLeft = it.gemsRequiredUntilKeep
                // The remaining gem count fills the body template, e.g. 40 gems left puts "40"
                // into the text.
                val body = StringHelper.insertString(text, gemsLeft.toString())

                // build push bundle
                val bundle = NotificationSender.getPushBundle("loyalty_expire")
                bundle.putString("CURRENT_LEVEL", it.getCurrentStatus())
                bundle.putInt("UNITS_LEFT", gemsLeft)

                val benefitsIntent = Intent(context, MainActivity::class.java)
                benefitsIntent.putExtra("to_benefits_page", true)
                benefitsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The id is the hash of a fixed string, so every expiry notification is posted
                // with the same id.
                NotificationSender().sendBrinetiaNotification(
                    context, title, body, context.getString(R.string.brinetia_channel),
                    LOYALTY_EXPIRE_CHANNEL_ID.hashCode(), benefitsIntent, bundle)

                //Keep pushing out the dates, but same logic
                setLoyaltyStatusExpireNotification(context, it, inTwoDays= true)
            }
        })
    }

    fun setLoyaltyStatusExpireNotification(context: Context, status: LoyaltyStatus, inTwoDays: Boolean = false){
        // Without a local user nothing is scheduled, since the random offset is keyed on the uid.
        val currentUser = UserManager.localUser() ?: return
        val randomTime = NotificationHelper.getRandomTime(currentUser.uid, LOYALTY_EXPIRE_SEND_INTERVAL,
            "${LOYALTY_EXPIRE_RANDOM_TIME}")
        val actualCal = Calendar.getInstance()
        // Moving the month forward first means the end-of-month day below is taken from next
        // month.
        if(status.getNextMonth()){
            actualCal.add(Calendar.MONTH, 1)
        }
        //Last day of the month, moved back by a day or by a week
        actualCal.set(Calendar.DAY_OF_MONTH, actualCal.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Example: in a 31-day month the base is the 31st; inTwoDays gives the 30th, otherwise the
        // 24th, and both are then set to 18:00:00.000.
        actualCal.add(if(inTwoDays) Calendar.DAY_OF_YEAR else Calendar.WEEK_OF_YEAR, -1)
        actualCal.set(Calendar.HOUR_OF_DAY, LOYALTY_EXPIRE_SEND_HOUR)
        actualCal.set(Calendar.MINUTE, 0)
        actualCal.set(Calendar.SECOND, 0)
        actualCal.set(Calendar.MILLISECOND, 0)

        //Skip if the send time has already passed
        actualCal.timeInMillis += randomTime
        // The comparison uses the offset-adjusted time, not the bare 18:00 time.
        if(actualCal.timeInMillis <= System.currentTimeMillis()){
            return
        }

        val loyaltyNotif = Intent(context, AlarmReceiver::class.java)
        loyaltyNotif.putExtra("alarm_type", 13)
        // setAlarm takes a delay from now rather than an absolute time, hence the subtraction; 13
        // is passed both in the intent extra and as setAlarm's third argument.
        AlarmReceiver().setAlarm(context, loyaltyNotif, 13,
            actualCal.timeInMillis - System.currentTimeMillis())
    }
}
