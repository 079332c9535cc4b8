/*
 * Forwards avatar reward ordering calls to one RepositoryInteractionLogicImpl built with
 * OrderSuccessAvatarImpl. The shared ordering flow is reused, and the success handler passed to it
 * is the avatar one.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.implementation.reward.avatar.OrderSuccessAvatarImpl
import com.brinetia.brinetia.viewModel.interfaces.reward.RepositoryInteractionLogic
import kotlin.reflect.KMutableProperty0
import org.json.JSONObject

object RepositoryInteractionLogicAvatarImpl : RepositoryInteractionLogic {
    /**
     * Built once, the first time the object is used, and then reused for every call, so any state
     * it holds is shared across all orders.
     */
    private val repositoryInteractionLogicImpl: RepositoryInteractionLogicImpl =
        RepositoryInteractionLogicImpl(OrderSuccessAvatarImpl)

    override fun validateOrder(
        activity: Activity,
        reward: Reward,
        orderButton: PressableButton,
        onBackPressed: () -> Unit,
        emailSent: KMutableProperty0<Boolean>
    ) {
        // emailSent is passed as a property reference, so the delegate can read and set the
        // caller's flag directly.
        repositoryInteractionLogicImpl.validateOrder(activity, reward, orderButton, onBackPressed, emailSent)
    }

    override fun orderReward(activity: Activity, localUser: User, reward: Reward, orderButton: PressableButton, onBackPressed: () -> Unit) {
        repositoryInteractionLogicImpl.orderReward(activity, localUser, reward, orderButton, onBackPressed)
    }

    /**
     * Passed on unchanged; nothing here reads the JSON.
     */
    override fun customRewardSuccess(json: JSONObject, activity: Activity, reward: Reward) {
        repositoryInteractionLogicImpl.customRewardSuccess(json, activity, reward)
    }
}
