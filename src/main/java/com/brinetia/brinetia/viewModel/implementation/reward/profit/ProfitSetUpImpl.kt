/*
 * Drives the profit-reward section of the reward details screen. setUpProfitSection shows the "how
 * it works" panel with text filled from the reward's fields and three clickable criteria steps.
 * changeIfPurchased, when RewardManager reports the reward as purchased, hides the price, shows
 * the redeemed layout and points the order button at the affiliate link. Both methods look up
 * views by id on the given activity, so that layout must already be set, and both write
 * profit_body, so the last one called decides its text.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.profit

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.extension.insertStrings
import com.brinetia.brinetia.extension.insertUnitsIcon
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.viewModel.implementation.input.ClickableStepImpl
import com.brinetia.brinetia.viewModel.interfaces.input.ClickableStep
import com.brinetia.brinetia.viewModel.interfaces.reward.ProfitSetUp
import java.io.Serializable

/**
 * Step click handling comes from the ClickableStepImpl singleton through delegation. Java
 * serialization of an instance also needs reward to be serializable.
 */
class ProfitSetUpImpl(override val reward: Reward) : ProfitSetUp,
    ClickableStep by ClickableStepImpl,
    Serializable {

    override fun changeIfPurchased(activity: Activity) {
        // When the reward is not purchased, nothing on screen changes.
        if (RewardManager.isProfitRewardPurchased(reward.getId())) {
            val rewardRedeemed = activity.findViewById<ConstraintLayout>(R.id.reward_redeemed)
            val layoutPrice = activity.findViewById<ConstraintLayout>(R.id.layout_price)
            val profitBody = activity.findViewById<TextView>(R.id.profit_body)
            val orderButton = activity.findViewById<PressableButton>(R.id.reward_details_order_button)

            rewardRedeemed.visibility = View.VISIBLE
            layoutPrice.visibility = View.GONE

            // This overwrites the body text that setUpProfitSection writes.
            profitBody.text =
                insertStrings(
                    activity,
                    R.string.profit_reward_how_it_works_body_redeemed,
                    reward.getTitle(activity).toString(),
                    reward.brand
                )

            orderButton.setMainString(reward.getButtonText(activity))
            // This replaces the button's earlier click listener, so a tap opens the affiliate link
            // instead of the order flow.
            orderButton.setOnClickListener { view -> openAffiliateLink(activity, this, view) }
        }
    }

    override fun setUpProfitSection(activity: Activity){
        val profitLayout = activity.findViewById<RelativeLayout>(R.id.profit_rewards_how_it_works)
        val profitBody = activity.findViewById<TextView>(R.id.profit_body)
        val profitTitle = activity.findViewById<TextView>(R.id.profit_title)

        profitLayout.visibility = View.VISIBLE

        profitTitle.text = activity.getText(R.string.profit_reward_how_it_works)

        // The four values are filled in this order: list price, title, brand, minimum age. The
        // order must match the placeholders in the string resource. insertUnitsIcon is then
        // applied to the filled text.
        val completeBody = activity.insertUnitsIcon(
            insertStrings(activity,
                R.string.profit_reward_how_it_works_body,
                reward.listPrice.toString(),
                reward.getTitle(activity).toString(),
                reward.brand,
                reward.minAge.toString()
            )
        )

        profitBody.text = completeBody

        // The criteria steps are filled only through this method.
        setUpCriteriaSteps(activity)

    }

    /**
     * Each Step gets, in order, the card detail, the dialog title, the dialog body and a string
     * key. The number passed before each Step is its 1-based position.
     */
    private fun setUpCriteriaSteps(activity: Activity) {
        val stepOne = activity.findViewById<ConstraintLayout>(R.id.criteria_one)
        val stepTwo = activity.findViewById<ConstraintLayout>(R.id.criteria_two)
        val stepThree = activity.findViewById<ConstraintLayout>(R.id.criteria_three)
        setUpStep(
            stepOne, 1, ClickableStepImpl.Step(
                insertString(activity, R.string.profit_reward_step_1_detail, reward.brand),
                activity.getString(R.string.profit_reward_step_1_dialog_title),
                insertString(activity, R.string.profit_reward_step_1_dialog_body, reward.brand),
                "reward_step_dialog_1"
            )
        )
        // The brand is passed twice because step two's dialog body has two insertions.
        setUpStep(
            stepTwo, 2, ClickableStepImpl.Step(
                insertString(activity, R.string.profit_reward_step_2_detail, reward.brand),
                activity.getString(R.string.profit_reward_step_2_dialog_title),
                insertStrings(
                    activity,
                    R.string.profit_reward_step_2_dialog_body,
                    reward.brand,
                    reward.brand
                ),
                "reward_step_dialog_2"
            )
        )
        // Step three's card and dialog text come from the reward itself rather than from string
        // resources, so they differ per reward.
        setUpStep(
            stepThree, 3, ClickableStepImpl.Step(
                reward.criteriaCard,
                activity.getString(R.string.profit_reward_step_3_dialog_title),
                reward.criteriaDialog,
                "reward_step_dialog_3"
            )
        )
    }

    /**
     * The sign-up event is logged before the browser intent is started. The caller passes this as
     * profitSetUp.
     */
    private fun openAffiliateLink(activity: Activity, profitSetUp: ProfitSetUpImpl, view: View) {
        Analytics.logEvent(
            "PROFIT_REWARD_SIGN_UP",
            activity
        )
        val websiteIntent =
            NavigationManager.getAffiliateLinkWebsiteIntent(activity, profitSetUp.reward.affiliateLink)
        activity.startActivity(websiteIntent)
    }

    companion object
}

// The string helpers are Context extensions; these let the calls above name the context first.
private fun insertString(context: Context, id: Int, insertion: String) = context.insertString(id, insertion)

/**
 * The spread operator passes the collected insertions on as separate varargs rather than as one
 * array argument.
 */
private fun insertStrings(context: Context, id: Int, vararg insertions: String) = context.insertStrings(id, *insertions)
