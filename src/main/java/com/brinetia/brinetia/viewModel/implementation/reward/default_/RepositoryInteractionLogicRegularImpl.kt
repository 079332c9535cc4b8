/*
 * A singleton that implements RepositoryInteractionLogic by forwarding each call unchanged to one
 * RepositoryInteractionLogicImpl built with OrderSuccessRegularImpl. Its only difference from
 * RepositoryInteractionLogicProfitImpl is that OrderSuccess object.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.implementation.reward.regular.OrderSuccessRegularImpl
import com.brinetia.brinetia.viewModel.interfaces.reward.RepositoryInteractionLogic
import org.json.JSONObject
import kotlin.reflect.KMutableProperty0

object RepositoryInteractionLogicRegularImpl : RepositoryInteractionLogic {

    /**
     * Built once, when this object is first used, so every caller shares the same delegate.
     */
    private val logicImpl = RepositoryInteractionLogicImpl(OrderSuccessRegularImpl)

    /**
     * emailSent is a property reference, so the delegate can read and set the caller's own flag.
     */
    override fun validateOrder(
        activity: Activity,
        reward: Reward,
        orderButton: PressableButton,
        onBackPressed: () -> Unit,
        emailSent: KMutableProperty0<Boolean>
    ) = logicImpl.validateOrder(activity, reward, orderButton, onBackPressed, emailSent)

    override fun orderReward(
        activity: Activity,
        localUser: User,
        reward: Reward,
        orderButton: PressableButton,
        onBackPressed: () -> Unit
    ) = logicImpl.orderReward(activity, localUser, reward, orderButton, onBackPressed)

    override fun customRewardSuccess(json: JSONObject, activity: Activity, reward: Reward) =
        logicImpl.customRewardSuccess(json, activity, reward)
}
