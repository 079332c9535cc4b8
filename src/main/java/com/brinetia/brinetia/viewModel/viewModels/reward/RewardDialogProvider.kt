/*
 * Builds a click handler that opens a reward explanation dialog, either a gem explanation or a
 * profit requirements list. The mode is chosen when createExplainDialog runs. The analytics event
 * and the dialog construction happen later, each time the returned listener fires.
 */
package com.brinetia.brinetia.viewModel.viewModels.reward

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils

@Keep
class RewardDialogProvider (
    val rewardList: List<Reward>
) {

    /**
     * This is read only when createExplainDialog is called, so changing it afterwards does not
     * affect listeners already created.
     */
    var gemRewardMode: Boolean = false
    var profitRewardMode: Boolean = false

    /**
     * Returns a deferred action: logging and showing happen only when the OneTimeClickListener is
     * invoked, not when it is created.
     */
    fun createExplainDialog(context: Context): OneTimeClickListener =

        if (gemRewardMode)
            /**
             * Logs the gem-specific open event first, then shows the dialog built by
             * DialogManager.
             */
            OneTimeClickListener {
                // event logging on display
                Analytics.logEvent("REWARD_VIEW_GEM_EXPLAIN_DIALOG_OPEN", Bundle())
                DialogManager.createGemsExplanationDialog(context).show()
            }

        else OneTimeClickListener {
            // event logging on display
            Analytics.logEvent("REWARD_VIEW_PROFIT_EXPLAIN_DIALOG_OPEN", Bundle())

            // return the reward list dialog
            val requirementTitle = context.getString(R.string.profit_reward_list_dialog_title)
            val preface = context.getString(R.string.profit_reward_list_dialog_preface)

            // This single default item is passed to insertString together with the list template
            // resource to form the requirement set used as the list body.
            val listItem = context.getString(R.string.profit_reward_list_dialog_age_default)

            val requirementSet = context.insertString(
                R.string.profit_reward_list_dialog_list,
                listItem
            )

            // create spannable span text
            val link = context.getString(R.string.profit_reward_list_dialog_postface_insert)

            val postFace =
                context.getString(R.string.profit_reward_list_dialog_postface)

            // The link text, the postface that contains it and the support_url resource go
            // together into createAccentLink to build the text placed after the list.
            val accentGacUrl = context.getString(R.string.support_url)
            val linkSequence =
                SpannableTextUtils.createAccentLink (
                    context,
                    link,
                    postFace,
                    accentGacUrl)


            val positive = context.getString(R.string.profit_reward_list_dialog_positive)

            // All strings are resolved again on every click, through the context captured when the
            // listener was created.
            ListicleDialog(ListicleDialog.ListicleDialogParams(
                context,
                "profit_reward_list",
                requirementTitle,
                preface,
                requirementSet,
                linkSequence,
                positive,
                "",
                null),
                bulletPoints = true
            ).show()
        }
}
