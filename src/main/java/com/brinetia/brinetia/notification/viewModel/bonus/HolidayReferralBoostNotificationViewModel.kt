/*
 * Builds a referral-boost notification that only appears on certain offer days. The given
 * calendar, which defaults to now, is formatted once at construction into a year-month-day key.
 * That key selects a title and body resource pair, and both texts get the inviter payout inserted.
 * canShowNotification requires a matching day, a user above level 4 with fewer than 10 redeemed
 * referrals, and a valid boost with a positive payout. Tapping the notification opens MainActivity
 * with an extra naming the invite screen.
 */
package com.brinetia.brinetia.notification.viewModel.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.util.notification.NotificationUtils
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HolidayReferralBoostNotificationViewModel(
    private val user: User,
    private val referralBoost: ReferralBoost,
    calendar: Calendar = Calendar.getInstance()
) : NotificationViewModel() {

    override val type = "holiday_referral_boost"
    private val channelId7 = 1243
    override val analyticsBundle: Bundle = NotificationUtils.getPushBundle(type)
    /**
     * Fixed when the object is created, so one instance keeps the same day even if it is kept past
     * midnight. Locale.US keeps the digits in the same form as the map keys.
     */
    private val dateKey =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)

    // Title and body string resources for each offer date
    private val offersByDate = mapOf(
        "2021-11-24" to Pair(
            R.string.holiday_offer_boss_notification_title,
            R.string.holiday_offer_boss_notification_body
        ),
        "2021-11-27" to Pair(
            R.string.holiday_offer_red_light_notification_title,
            R.string.holiday_offer_red_light_notification_body
        ),
        "2021-12-04" to Pair(
            R.string.holiday_offer_shopping_notification_title,
            R.string.holiday_offer_shopping_notification_body
        ),
        "2021-12-11" to Pair(
            R.string.holiday_offer_loss_notification_title,
            R.string.holiday_offer_loss_notification_body
        ),
        "2021-12-18" to Pair(
            R.string.holiday_offer_please_notification_title,
            R.string.holiday_offer_please_notification_body
        ),
        "2021-12-25" to Pair(
            R.string.holiday_offer_gift_notification_title,
            R.string.holiday_offer_gift_notification_body
        ),
        "2021-12-29" to Pair(
            R.string.holiday_offer_3days_notification_title,
            R.string.holiday_offer_3days_notification_body
        ),
        "2021-12-31" to Pair(
            R.string.holiday_offer_wild_year_notification_title,
            R.string.holiday_offer_wild_year_notification_body
        )
    )

    override val channelId: Int
        get() = channelId7

    /**
     * Both the title and the body go through this helper, so each uses the same payout value
     * converted with toString.
     */
    private fun formatBoostText(context: Context, @StringRes stringId: Int) =
        referralBoost.inviterPayout.toString().let {
            StringHelper.insertString(context.getString(stringId), it)
        }

    /**
     * Every condition must hold. For example, highestLevel 5 with 9 referrals redeemed passes,
     * while highestLevel 4 or 10 redeemed referrals fails.
     */
    override fun canShowNotification(context: Context) =
        offersByDate[dateKey] != null &&
            user.highestLevel > 4 &&
            user.referralsRedeemed < 10 &&
            referralBoost.isValid() &&
            referralBoost.inviterPayout > 0

    /**
     * Falls back to an empty string when the day has no entry, so this never returns null even if
     * it is called without the canShowNotification check.
     */
    override fun getBody(context: Context) =
        offersByDate[dateKey]?.second?.let {
            formatBoostText(context, it)
        } ?: ""

    override fun getChannelName(context: Context): String =
        context.getString(R.string.brinetia_channel)

    /**
     * MainActivity is expected to read this extra and route to the invite activity it names.
     */
    override fun getIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra(
                "activityNotificationExtra",
                "InviteSpecialActivity"
            )

    /**
     * Reads the first element of the day's pair, while getBody reads the second.
     */
    override fun getTitle(context: Context) =
        offersByDate[dateKey]?.first?.let {
            formatBoostText(context, it)
        } ?: ""

    companion object
}
