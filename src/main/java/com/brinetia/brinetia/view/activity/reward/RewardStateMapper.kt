package com.brinetia.brinetia.view.activity.reward

import unnamed.OrderDetails
import unnamed.OrderScreenState
import unnamed.ScreenState
import unnamed.SpecialOrderDetails
import unnamed.SpecialReward
import unnamed.StandardOrderDetails

internal class RewardStateMapper(private val activity: OrderCompleteActivity) : (Any) -> ScreenState{
    override fun invoke(p1: Any): ScreenState {
        // Only SpecialReward gets special details. Every other reward falls back to
        // StandardOrderDetails. The invoke argument is ignored.
        val details: OrderDetails = when(val reward = activity.reward) {
            is SpecialReward -> SpecialOrderDetails(reward)
            else -> StandardOrderDetails(reward)
        }
        return OrderScreenState(details)
    }
}
