/*
 * Shows dialogs built from data models and runs the profile and reward actions behind them.
 * showDialog turns a liveops Dialog into a SimpleDialog, falling back to the OK string when no
 * positive text is given. openEditProfile hands OpenEditProfileAction to
 * UserManager.checkOnboardingThen. showRewardConfirmDialog fills a ListicleDialog from a Reward
 * and routes the confirm click through a ViewClickDispatcher, which gets the order button from a
 * lazy lookup.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.extension.insertStrings
import com.brinetia.brinetia.extension.insertUnitsIcon
import unnamed.ActionClickListener
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.reward.Reward
import unnamed.ViewClickDispatcher

@Keep
class DialogHelper {
    /**
     * An empty negative string is passed when the dialog has none; the click listener receives
     * this helper, the avatar URL and the source dialog.
     */
    fun showDialog(context: Context, dialog: Dialog, avatarUrl: String) {
        SimpleDialog(
            context,
            dialog.dialogId.toString(),
            dialog.title,
            dialog.body,
            dialog.positiveText ?: context.getString(R.string.ok_button),
            dialog.negativeText ?: "",
            ActionClickListener(0, avatarUrl, this, context, dialog)
        ).show()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write DialogHelper.openEditProfile without going through
         * Companion.
         */
        @JvmStatic
        fun openEditProfile(activity: Activity) {
            UserManager.checkOnboardingThen(
                activity,
                OpenEditProfileAction(activity)
            )
        }

        @JvmStatic
        fun showRewardConfirmDialog(activity: RewardDetails,
                                    reward: Reward,
                                    onConfirm: (() -> Unit)?) {
            // Lazy, so RewardOrderButtonLookup finds the button only when the dispatcher asks for
            // it, not when the dialog is shown.
            val orderButtonLookup = lazy(RewardOrderButtonLookup(activity))
            // The list text gets the brand three times. The postface text gets the reward's
            // minimum age, list price, title and brand, in that order, and then insertUnitsIcon is
            // applied to it. prefaceText is left empty.
            ListicleDialog(
                ListicleDialog.ListicleDialogParams(
                    context = activity,
                    dialogType = "profit_reward_confirm",
                    title = activity.getString(R.string.profit_reward_confirm_dialog_title),
                    prefaceText = "",
                    listText = activity.insertStrings(
                        R.string.profit_reward_confirm_dialog_list,
                        reward.brand,
                        reward.brand,
                        reward.brand
                    ),
                    postfaceText = activity.insertUnitsIcon(
                        activity.insertStrings(
                            R.string.profit_reward_confirm_dialog_postface,
                            reward.minAge.toString(),
                            reward.listPrice.toString(),
                            reward.getTitle(activity).toString(),
                            reward.brand
                        )
                    ),
                    positiveString = activity.getString(R.string.profit_reward_confirm_dialog_positive),
                    negativeString = activity.getString(R.string.profit_reward_confirm_dialog_negative),
                    positiveClick = ViewClickDispatcher(onConfirm, orderButtonLookup, 2)
                )
            ).show()
        }
    }
}
