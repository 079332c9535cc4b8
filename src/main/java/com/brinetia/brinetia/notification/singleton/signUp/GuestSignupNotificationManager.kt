package com.brinetia.brinetia.notification.singleton.signUp

import android.content.Context
import android.content.Intent
import com.brinetia.common.view.notification.CustomNotification
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel

object GuestSignupNotificationManager {
    fun sendNotification(context: Context) {
        // Users who converted before the alarm fired get no reminder.
        val user = UserManager.localUser() ?: return

        if (!user.isGuest) return

        val title = context.getString(R.string.guest_signup_reminder_notification_title)
        val body = context.getString(R.string.guest_signup_reminder_notification_body)
        // The signup_wall extra opens MainActivity on the sign-up wall.
        val intent = Intent(context, MainActivity::class.java).putExtra("signup_wall", true)

        CustomNotification.Builder()
            .setTitle(title)
            .setBody(body)
            .setIntent(intent)
            .setChannelId(146)
            .setChannelName(context.getString(R.string.brinetia_channel))
            .setType("reminder")
            .setStyle(BrinetiaNotificationStyleViewModel(context))
            .build(context)
            .show(context)

    }

    /**
     * If user is still guest, set up an alarm to check again in 30 minutes.
     * Only proceeds if sign-up happened 2 hours ago or less.
     */
    fun setGuestSignupCheckAlarm(context: Context) {
        // Signed-out users and users who are no longer guests get no further checks, which ends
        // the 30-minute repeat cycle.
        val user = UserManager.localUser() ?: return

        if (!user.isGuest) return

        val timeSinceSignUp = -user.remainingMillisAfterFirstPlayed(0)

        // Checks keep being scheduled only within two hours of sign-up. With a wait of 0
        // the result is the time since sign-up as a negative number, so it is negated
        // before this check.
        if(timeSinceSignUp <= AlarmReceiver.twoHourIntervalMillis){
            val thirtyMinutes = AlarmReceiver.halfHourIntervalMillis
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.putExtra("alarm_type", 20)
            // Alarm type 20 is both the extra and the request id.
            AlarmReceiver().setAlarm(context, intent, 20, thirtyMinutes)
        }
    }
}
