/*
 * Fills in the order-complete screen for a brand's profit reward. The brand name goes into each
 * text, and tapping the button opens the reward's affiliate link.
 */
package com.brinetia.brinetia.viewModel.implementation.orderComplete

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.viewModel.interfaces.orderComplete.OrderCompleteLogic
import java.util.Locale

class OrderCompleteProfitImpl(
    override val reward: Reward
): OrderCompleteLogic {

    override fun getBody1(context: Context): CharSequence {
        return context.insertString(R.string.order_complete_profit_body_1, reward.brand)
    }

    override fun getBody2(context: Context): String {
        return context.insertString(R.string.order_complete_profit_body_2, reward.brand)
    }

    override fun getButtonText(context: Context): String {
        // The brand is uppercased with the device's default locale, so the button shows it in
        // capitals while the body texts keep its own casing.
        val brand = reward.brand.uppercase(Locale.getDefault())
        return context.insertString(R.string.order_complete_profit_button, brand)
    }

    override fun getImageUrl(context: Context): String {
        return reward.getDetailsImgUrl()
    }

    override fun onButtonClick(context: Context) {
        // Starts the intent NavigationManager builds from the affiliate link, so the given context
        // must be able to start activities.
        context.startActivity(NavigationManager.getAffiliateLinkWebsiteIntent(context, reward.affiliateLink))
    }
}
