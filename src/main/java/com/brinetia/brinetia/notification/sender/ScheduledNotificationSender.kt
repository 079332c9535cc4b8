/*
 * Shows the three contest push notifications right away on the caller's thread, then hands the
 * holiday referral notification to a coroutine.
 */
package com.brinetia.brinetia.notification.sender

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.brinetia.model.factory.notification.NotificationFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
internal class ScheduledNotificationSender {

    fun sendFivePMNotifications(context: Context) {
        NotificationFactory.createContestNotJoinedPush(context).show(context)
        NotificationFactory.createContestProgressLowPush(context).show(context)
        NotificationFactory.createContestProgressAlmostDonePush(context).show(context)

        // Runs on the application-wide scope with the main dispatcher, so the referral
        // notification appears after this method returns; a null result from the factory shows
        // nothing.
        ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
            val notification = NotificationFactory.createNextHolidayReferralBoostNotification(context)
            notification?.show(context)
        }
    }
}
