package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import unnamed.ConfirmDialog
import unnamed.DialogActionListener
import androidx.annotation.Keep
import unnamed.Reward
import unnamed.TextFormatter
import unnamed.ViewClickDispatcher

@Keep
class DialogHelper {
    /**
     * The id is passed to SimpleDialog as a string name; a missing positive label falls back to
     * the OK string, and a missing negative label becomes an empty string.
     */
    fun showDialog(context: Context, dialog: Dialog, avatarUrl: String) {
        SimpleDialog(
            context,
            dialog.id.toString(),
            dialog.title,
            dialog.body,
            dialog.positiveButton ?: context.getString(R.string.ok_button),
            dialog.negativeButton ?: "",
            DialogActionListener(0, avatarUrl, this, context, dialog)
        ).show()
    }

    companion object {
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
            // Lazy, so RewardOrderButtonLookup is built only if the dispatcher asks for it, not
            // when the dialog is shown.
            val orderButtonLookup = lazy { RewardOrderButtonLookup(activity) }
            ConfirmDialog(
                ConfirmDialog.Builder(
                    context = activity,
                    name = "profit_reward_confirm",
                    title = activity.getString(R.string.profit_reward_confirm_dialog_title),
                    body = "",
                    bodyBullets = TextFormatter.format(
                        activity,
                        R.string.profit_reward_confirm_dialog_list,
                        reward.title,
                        reward.title,
                        reward.title
                    ),
                    bodyFooter = TextFormatter.spannable(
                        activity,
                        TextFormatter.format(
                            activity,
                            R.string.profit_reward_confirm_dialog_postface,
                            reward.price.toString(),
                            reward.quantity.toString(),
                            reward.getDisplayValue(activity).toString(),
                            reward.title
                        )
                    ),
                    positiveText = activity.getString(R.string.profit_reward_confirm_dialog_positive),
                    negativeText = activity.getString(R.string.profit_reward_confirm_dialog_negative),
                    positiveButtonListener = ViewClickDispatcher(onConfirm, orderButtonLookup, 2)
                )
            ).show()
        }
    }
}
