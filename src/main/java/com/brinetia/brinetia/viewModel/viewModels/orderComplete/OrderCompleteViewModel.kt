/*
 * Wraps an OrderCompleteLogic strategy in an Android ViewModel and forwards each of its calls for
 * texts, image, color, reward and button clicks unchanged to that strategy. The companion factory
 * picks the strategy from the reward's runtime type, so callers should build instances through
 * getViewModel rather than choosing an implementation themselves.
 */
package com.brinetia.brinetia.viewModel.viewModels.orderComplete

import android.content.Context
import androidx.lifecycle.ViewModel
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.implementation.orderComplete.OrderCompleteGiftCardImpl
import com.brinetia.brinetia.viewModel.implementation.orderComplete.OrderCompleteProfitImpl
import com.brinetia.brinetia.viewModel.interfaces.orderComplete.OrderCompleteLogic

class OrderCompleteViewModel(logicImpl: OrderCompleteLogic): ViewModel(), OrderCompleteLogic {

    private val logic: OrderCompleteLogic = logicImpl

    override fun getBackgroundCardColor(): String {
        return logic.getBackgroundCardColor()
    }

    override fun getBody1(context: Context): CharSequence {
        return logic.getBody1(context)
    }

    override fun getBody2(context: Context): String {
        return logic.getBody2(context)
    }

    override fun getButtonText(context: Context): String {
        return logic.getButtonText(context)
    }

    override fun getImageUrl(context: Context): String {
        return logic.getImageUrl(context)
    }

    override val reward: Reward
        get() = logic.reward

    override fun getSubTitle(context: Context): String {
        return logic.getSubTitle(context)
    }

    override fun getTitle(context: Context): String {
        return logic.getTitle(context)
    }

    override fun onButtonClick(context: Context) {
        logic.onButtonClick(context)
    }

    companion object {
        fun getViewModel(reward: Reward): OrderCompleteViewModel {
            // The gift-card strategy is the default and is replaced only for a ProfitReward; for
            // example, a plain Reward keeps OrderCompleteGiftCardImpl.
            var logic: OrderCompleteLogic = OrderCompleteGiftCardImpl(reward)
            if(reward is ProfitReward){
                logic = OrderCompleteProfitImpl(reward)
            }

            return OrderCompleteViewModel(logic)
        }
    }
}
