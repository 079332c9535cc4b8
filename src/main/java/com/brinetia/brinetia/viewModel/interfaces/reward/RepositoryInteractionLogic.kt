/*
 * Contract for order calls on a reward: validating before ordering, placing the order for the
 * local user, and handling a custom reward's JSON success.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import org.json.JSONObject
import kotlin.reflect.KMutableProperty0

interface RepositoryInteractionLogic {
    /**
     * emailSent is a property reference, so implementers can read and set the caller's flag.
     */
    fun validateOrder(activity: Activity, reward: Reward, orderButton: PressableButton, onBackPressed: () -> Unit, emailSent: KMutableProperty0<Boolean>)

    fun orderReward(activity: Activity, localUser: User, reward: Reward, orderButton: PressableButton, onBackPressed: () -> Unit)

    fun customRewardSuccess(json: JSONObject, activity: Activity, reward: Reward)
}
