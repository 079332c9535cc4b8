/*
 * Fills a profit reward's body text from the reward alone and keeps the interface's default
 * sub-description.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.profit

import android.content.Context
import android.widget.TextView
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.interfaces.reward.Body

object BodyProfitImpl : Body {

    override fun setBody(
        context: Context,
        reward: Reward,
        localUser: User,
        rewardBody: TextView
    ) {
        // The body text is just the reward description; context and localUser are not used.
        rewardBody.text = reward.getDesc()
    }

    override fun setSubDescription(reward: Reward, view: TextView) {
        // Forwards to the interface default, so the result is the same as not overriding it.
        super.setSubDescription(reward, view)
    }
}
