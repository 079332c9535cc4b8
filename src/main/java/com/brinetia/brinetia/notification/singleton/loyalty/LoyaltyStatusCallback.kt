/*
 * Callback that, given a non-null LoyaltyStatus, schedules the expiry alarm for one week before
 * month end.
 */
package com.brinetia.brinetia.notification.singleton.loyalty

import android.content.Context

internal class LoyaltyStatusCallback(val context: Context): (LoyaltyStatus?) -> Unit {
    override fun invoke(loyaltyStatus: LoyaltyStatus?) {
        loyaltyStatus?.let {
            scheduleLoyaltyExpireAlarm(context, it, false)
        }
    }
}
