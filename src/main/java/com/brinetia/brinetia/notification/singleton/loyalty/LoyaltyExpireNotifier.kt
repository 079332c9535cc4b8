/*
 * Callback given to TaskRunner.fetchLoyaltyStatus. For a non-null LoyaltyStatus it posts an expiry
 * notification whose body template is filled with the remaining units, then schedules the next
 * expiry alarm. A null status does nothing.
 */
package com.brinetia.brinetia.notification.singleton.loyalty

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import unnamed.NotificationBuilder
import unnamed.NotificationHelper

internal class LoyaltyExpireNotifier(
    val context: Context,
    val bodyTemplate: String,
    val title: String
): (LoyaltyStatus?) -> Unit {

    override fun invoke(loyaltyStatus: LoyaltyStatus?) {
        loyaltyStatus?.run {
            val unitsLeft = unitsRemaining
            val body = SpannableTextUtils.replacePlaceholder(bodyTemplate, unitsLeft.toString())

            val bundle = NotificationHelper.bundleFactory.create("loyalty_expire")
            bundle.putString("CURRENT_LEVEL", currentLevel)
            bundle.putInt("UNITS_LEFT", unitsLeft)

            // The extra sends MainActivity to the benefits page. FLAG_ACTIVITY_NEW_TASK is needed
            // because the activity may be started from a non-activity context.
            val deeplinkIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("to_benefits_page", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val notificationBuilder = NotificationBuilder()
            val channelId = context.getString(R.string.brinetia_channel)
            NotificationHelper.notifier.show(
                notificationBuilder,
                context,
                title,
                body,
                channelId,
                1328553278,
                deeplinkIntent,
                bundle
            )

            // Passing true places the alarm on the day before the month's last day, instead of a
            // week before it.
            scheduleLoyaltyExpireAlarm(context, this, true)
        }
    }
}
