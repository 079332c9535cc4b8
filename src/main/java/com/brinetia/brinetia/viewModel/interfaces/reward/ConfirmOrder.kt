/*
 * Runs the purchase confirmation for a reward. showConfirmOrder checks that a local user exists,
 * that the balance covers listPrice and that the user has an email, then logs analytics and opens
 * the confirmation dialog through showDialog. The dialog message fills the reward title, brand and
 * price into a string resource and inserts the units icon sized from the normal text size.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import android.content.Context
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.factory.dialog.SimpleDialogFactory
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

interface ConfirmOrder {

    val reward: Reward

    fun getTitle(activity: Activity): String {
        return activity.getString(R.string.reward_purchase_confirm_title)
    }

    fun getMessage(activity: Activity, textSize: Float): CharSequence {
        // The second size argument is the first scaled by UNITS_WIDTH_FACTOR; both are truncated
        // toward zero by toInt.
        return StringHelper.insertDrawable(
            StringHelper.insertStrings(
                activity.getString(R.string.reward_purchase_confirm_message), listOf(
                    reward.getTitle(activity).toString(), reward.brand, reward.listPrice.toString()
                )
            ),
            activity.createDrawable(R.drawable.icon_units),
            textSize.toInt(),
            (textSize * UNITS_WIDTH_FACTOR).toInt()
        )
    }

    fun getButtonString(context: Context): CharSequence {
        return reward.getButtonText(context)
    }

    fun showConfirmOrder(
        activity: Activity, getBalance: () -> Int, onButtonUp: () -> Unit
    ) {
        // Logged before any check, so it fires even when the flow stops early.
        Analytics.logEvent("PROFIT_REWARD_BUY", activity)
        val localUser = UserManager.localUser()
        // Without a local user nothing is shown.
        if (localUser == null) {
            return
        } else if (getBalance() < reward.listPrice) {
            /* Don't have enough units */
            val errorResponse = if (reward.usesGems) {
                // Gem rewards get the gem error, all others the units error.
                ErrorResponses.PURCHASE_GEMS_ERROR
            } else {
                ErrorResponses.PURCHASE_UNITS_ERROR
            }
            // The check is a strict less-than: a balance of 99 against a listPrice of 100 shows
            // the error, while 100 proceeds; getBalance is read only once here.
            BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errorResponse)
            OneTimeClickListener.reset(activity)
        } else if (!localUser.email.hasContents()) {
            // A user without an email is sent to set one instead of confirming.
            SimpleDialogFactory().showSetEmailDialog(activity)
        } else {
            Analytics.logEvent(
                "REWARD_DETAILS_PURCHASE_CONFIRM ", reward.getAnalyticsBundle()
            )
            Analytics.logEventFB("Donate", reward.listPrice.toDouble())
            // Only reached when all three checks pass.
            showDialog(activity, onButtonUp)
        }
    }

    fun showDialog(activity: Activity, onButtonUp: () -> Unit) {
        val textSize = activity.resources.getDimension(R.dimen.text_size_normal)
        SimpleDialogFactory().showOrderConfirmDialog(
            activity, getTitle(activity), getMessage(activity, textSize), onButtonUp
        )
    }

    companion object {
        const val UNITS_WIDTH_FACTOR = 1.0714285f
    }
}
