/*
 * Delegates to LoyaltyNotificationManager to send the loyalty status expiry notification for the
 * given context.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager

internal suspend fun loyaltyNotifier(context: Context) {
    LoyaltyNotificationManager.sendLoyaltyStatusExpireNotification(context)
}
