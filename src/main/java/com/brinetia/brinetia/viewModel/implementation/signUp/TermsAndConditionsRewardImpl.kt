package com.brinetia.brinetia.viewModel.implementation.signUp

import android.content.Context
import android.view.View
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleScrollDialog
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.interfaces.signUp.TermsAndConditions

/**
 * A stateless object, so one shared instance serves every reward view.
 */
object TermsAndConditionsRewardImpl : TermsAndConditions {

    // sets up the "view terms and conditions" element of a reward
    override fun setUpTermsAndConditions(
        context: Context,
        reward: Reward,
        termsView: View
    ) {
        // An empty terms string hides the element, so no dialog with an empty body can be opened
        // from here.
        if (reward.terms.isNotEmpty()) {
            termsView.setOnClickListener {
                showTermsDialog(context, reward)
            }
        } else {
            // if there are no terms to show, we hide the element
            termsView.visibility = View.GONE
        }
    }

    // builds and shows the reward's terms and conditions dialog
    private fun showTermsDialog(context: Context, reward: Reward) {
        // analytic event
        Analytics.logEvent(
            "REWARD_DETAILS_TERMS_DIALOG",
            reward.getAnalyticsBundle()
        )

        val title = context.getString(R.string.rewards_terms_and_conditions_title)
        // A null result from fromHtml falls back to an empty body, so the dialog still opens.
        val text = reward.terms.fromHtml() ?: ""
        val okButton = context.getString(R.string.ok_button)

        // Links inside the terms stay clickable, and each click is logged under its own event
        // name.
        val dialog = SimpleScrollDialog(
            context,
            "REWARD_TERMS_AND_CONDITIONS",
            title,
            text,
            okButton
        )
            .allowMessageLinks(supportEvent = "REWARD_TERMS_URL_CLICK")

        dialog.show()
    }
}
