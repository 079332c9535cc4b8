/*
 * Builds and immediately shows the app's modal dialogs, each method turning a model, string
 * resources or caller-supplied callbacks into the arguments of SimpleDialog or ListicleDialog. No
 * method returns the dialog or keeps any state, so every call shows a new dialog. Callers mostly
 * decide what the buttons do. The factory itself adds only screen navigation (avatar and profile
 * editing) and, for some purchase dialogs, a OneTimeClickListener reset when the dialog closes. A
 * null positive label falls back to the OK string, and a null negative label becomes an empty
 * string.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.liveops.DialogData
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.extension.insertStrings
import com.brinetia.brinetia.extension.insertUnitsIcon
import com.brinetia.brinetia.model.models.liveops.Dialog
import unnamed.AvatarType
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.view.activity.user.EditProfile
import com.brinetia.brinetia.viewModel.implementation.input.ClickableStepImpl
import com.brinetia.brinetia.viewModel.viewModels.chat.CommunityTermsViewModel

/**
 * Has no fields, so any instance works the same and calls need no particular order.
 */
class SimpleDialogFactory {

    /**
     * The dialog id's string form becomes the dialog type. The positive click is routed through
     * startAvatarActivity, so only an AvatarType.Avatar action navigates, carrying avatarUrl
     * unchanged, including the empty default.
     */
    fun showEasterDialog(context: Context, dialog: Dialog, avatarUrl: String = "") {
        SimpleDialog(
            context,
            dialog.dialogId.toString(),
            dialog.title,
            dialog.body,
            dialog.positiveText ?: context.getString(R.string.ok_button),
            dialog.negativeText ?: "",
            { startAvatarActivity(context, dialog.onPositiveClicked, avatarUrl) }
        ).show()
    }

    fun showCommunityGuidelinesDialog(context: Context) {
        // When the view model yields no params, the method returns without showing anything.
        // Otherwise the dialog cannot be cancelled and renders its list as bullets.
        val params = CommunityTermsViewModel().initializeParams(context) ?: return
        ListicleDialog(params, preventCancel = true, bulletPoints = true).show()
    }

    /**
     * All four listeners come from the caller, and the dialog type comes from dialogData.type
     * rather than a fixed constant.
     */
    fun showLiveDialog(context: Context,
                       dialogData: DialogData,
                       onPositiveClick: View.OnClickListener,
                       onNegativeClick: View.OnClickListener? = null,
                       onDismiss: DialogInterface.OnDismissListener,
                       onCancel: DialogInterface.OnCancelListener
    ) {
        SimpleDialog(
            context,
            dialogData.type,
            dialogData.title,
            dialogData.body,
            dialogData.positiveText ?: context.getString(R.string.ok_button),
            dialogData.negativeText ?: "",
            onPositiveClick, onNegativeClick, onDismiss, onCancel
        ).show()
    }

    /**
     * Both dismiss and cancel call OneTimeClickListener.reset with the activity, so the reset runs
     * however the dialog closes, including after the positive button.
     */
    fun showOrderConfirmDialog(activity: Activity,
                               title: String,
                               message: CharSequence,
                               onButtonUp: () -> Unit) {
        SimpleDialog(
            activity,
            "REWARD_PURCHASE_CONFIRM",
            title,
            message,
            activity.getString(R.string.reward_purchase_confirm_positive),
            activity.getString(R.string.reward_purchase_confirm_negative),
            { onButtonUp() },
            null,
            DialogInterface.OnDismissListener { OneTimeClickListener.reset(activity) },
            DialogInterface.OnCancelListener { OneTimeClickListener.reset(activity) }
        ).show()
    }

    fun showOrderConfirmDialogProfit(activity: Activity, reward: Reward, onButtonUp: () -> Unit) {
        // Being lazy, findViewById runs only when the positive click first reads orderButton. It
        // looks in whatever layout the activity shows at that moment, not when the dialog is
        // built.
        val orderButton: PressableButton by lazy {
            activity.findViewById(R.id.reward_details_order_button)
        }
        val params = ListicleDialog.ListicleDialogParams(
            context = activity,
            dialogType = "profit_reward_confirm",
            title = activity.getString(R.string.profit_reward_confirm_dialog_title),
            prefaceText = "",
            listText = activity.insertStrings(R.string.profit_reward_confirm_dialog_list,
                reward.brand,
                reward.brand,
                reward.brand
            ),
            postfaceText = activity.insertUnitsIcon(
                activity.insertStrings(R.string.profit_reward_confirm_dialog_postface,
                    reward.minAge.toString(),
                    reward.listPrice.toString(),
                    reward.getTitle(activity).toString(),
                    reward.brand
                )
            ),
            positiveString = activity.getString(R.string.profit_reward_confirm_dialog_positive),
            negativeString = activity.getString(R.string.profit_reward_confirm_dialog_negative),
            positiveClick =  View.OnClickListener {
                // The caller's callback runs first, then the order button switches to its loading
                // state.
                onButtonUp()
                orderButton.showLoad()
            }
        )
        ListicleDialog(params).show()
    }

    /**
     * The list string is filled with the default age text, and the postface is built by
     * StringHelper.typesetLink from the insert text, the postface text and the support URL.
     */
    fun showProfitRewardListDialog(context: Context) {
        val params = ListicleDialog.ListicleDialogParams(
            context = context,
            dialogType = "profit_reward_list",
            title = context.getString(R.string.profit_reward_list_dialog_title),
            prefaceText = context.getString(R.string.profit_reward_list_dialog_preface),
            listText = context.insertString(R.string.profit_reward_list_dialog_list,
                context.getString(R.string.profit_reward_list_dialog_age_default)
            ),
            postfaceText = StringHelper.typesetLink(
                context,
                context.getString(R.string.profit_reward_list_dialog_postface_insert),
                context.getString(R.string.profit_reward_list_dialog_postface),
                context.getString(R.string.support_url)
            ),
            positiveString = context.getString(R.string.profit_reward_list_dialog_positive)
        )
        ListicleDialog(params, bulletPoints = true).show()
    }

    /**
     * Reuses the "REWARD_PURCHASE_CONFIRM" type of the order confirmation but passes no dismiss or
     * cancel listener, so no OneTimeClickListener reset happens here.
     */
    fun showResendOrderDialog(activity: Activity,
                              title: String,
                              message: CharSequence,
                              onButtonUp: View.OnClickListener) {
        SimpleDialog(
            activity,
            "REWARD_PURCHASE_CONFIRM",
            title,
            message,
            activity.getString(R.string.resend_button),
            activity.getString(R.string.reward_purchase_confirm_negative),
            onButtonUp
        ).show()
    }


    /**
     * Uses the SimpleDialog form that takes resource ids for title, body and both labels instead
     * of resolved strings.
     */
    fun showSetEmailDialog(activity: Activity) {
        SimpleDialog(
            activity,
            "REWARD_PURCHASE_EMAIL",
            R.string.settings_email,
            R.string.reward_set_email,

            R.string.edit_profile_caps,
            R.string.reward_purchase_confirm_negative,
            {
                // The transition override follows startActivity so it applies to the EditProfile
                // screen just launched.
                activity.startActivity(Intent(activity, EditProfile::class.java))
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            },
            DialogInterface.OnDismissListener { OneTimeClickListener.reset(activity) },
            DialogInterface.OnCancelListener { OneTimeClickListener.reset(activity) }
        ).show()
    }

    /**
     * Only a "got it" label is given, so the dialog offers a single acknowledging button with no
     * extra action.
     */
    fun showStepDialog(context: Context, step: ClickableStepImpl.Step) {
        SimpleDialog(
            context,
            step.dialogType,
            step.dialogTitle,
            step.dialogBody,
            context.getString(R.string.got_it_caps)
        ).show()
    }

    private fun startAvatarActivity(
        context: Context,
        positive: AvatarType?,
        avatarUrl: String ) {
        // Only AvatarType.Avatar opens a screen; every other value leaves the positive
        // button with no action beyond closing the dialog.
        when (positive) {
            AvatarType.Avatar -> {
                context.startActivity(
                    Intent(context, AvatarActivity::class.java).putExtra("to_avatar", avatarUrl)
                )
                // overridePendingTransition exists only on Activity, so a plain Context still
                // launches the avatar screen but with the default animation.
                if (context is Activity)
                    context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
            else -> {}
        }
    }

    /**
     * Declares no members.
     */
    companion object
}
