/*
 * Supplies the order-complete screen's texts and image for a gift-card reward; tapping the button
 * does nothing.
 */
package com.brinetia.brinetia.viewModel.implementation.orderComplete

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.interfaces.orderComplete.OrderCompleteLogic

class OrderCompleteGiftCardImpl(
    override val reward: Reward
): OrderCompleteLogic {

    companion object {}

    override fun getBody1(context: Context): CharSequence {
        val body1 = context.getString(R.string.order_complete_gift_card_body_1)
        // Merges the 48-hours string into the first body text through StringHelper, which is why
        // this returns a CharSequence rather than a String.
        return StringHelper.insertFormattedString(context, body1, context.getString(R.string.order_complete_gift_card_48_hours), 0, true, false, 18, 0.0f)
    }

    override fun getBody2(context: Context): String {
        return context.getString(R.string.order_complete_gift_card_body_2)
    }

    override fun getButtonText(context: Context): String {
        return context.getString(R.string.order_complete_gift_card_button)
    }

    override fun getImageUrl(context: Context): String {
        // The image is the reward's details URL, not a local resource.
        return reward.getDetailsImgUrl()
    }

    override fun onButtonClick(context: Context) { }
}
