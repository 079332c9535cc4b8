/*
 * Callback passed to LoyaltyStatusManager.getLoyaltyStatus that turns a loaded status into an
 * expiry reminder. It fills the body template with the units still required and adds the level and
 * units to the push data. It opens MainActivity on the benefits page, then schedules the next
 * reminder.
 */
package com.brinetia.brinetia.notification.singleton.loyalty

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity

internal class ExpireNotificationCallback(private val bodyTemplate: String,
                                          private val context: Context,
                                          private val title: String) : (LoyaltyStatus?) -> Unit {

    override fun invoke(status: LoyaltyStatus?) {
        // A missing status sends nothing and schedules nothing, so no further reminder is set up
        // from this call.
        if (status == null) return
        val min = status.gemsRequiredUntilKeep
        val body = StringHelper.insertString(bodyTemplate, min.toString())
        val pushData = NotificationSender.getPushBundle("loyalty_expire")
        pushData.putString("CURRENT_LEVEL", status.currentStatus)
        pushData.putInt("UNITS_LEFT", min)
        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.putExtra("to_benefits_page", true)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NotificationSenderImpl().sendBrinetiaNotification(context, title, body,
            context.getString(R.string.brinetia_channel), 1328553278, resultIntent, pushData)
        // Passes inTwoDays = true, so the next alarm falls one day before month end instead of a
        // week before.
        LoyaltyNotificationManager.setLoyaltyStatusExpireNotification(context, status, true)
    }
}
