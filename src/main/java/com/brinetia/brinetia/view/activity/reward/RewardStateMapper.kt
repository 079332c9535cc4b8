package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.viewModel.viewModels.orderComplete.OrderCompleteViewModel

internal class RewardStateMapper(private val activity: OrderCompleteActivity) : (Any) -> OrderCompleteViewModel {
    override fun invoke(p1: Any): OrderCompleteViewModel {
        // Only a ProfitReward gets the profit logic. Every other reward falls back to the gift
        // card logic. The invoke argument is ignored.
        return OrderCompleteViewModel.getViewModel(activity.reward)
    }
}
