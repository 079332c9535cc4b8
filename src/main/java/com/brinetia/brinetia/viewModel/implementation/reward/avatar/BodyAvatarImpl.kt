/*
 * Renders the reward description as HTML in the body text view and makes any links in it tappable,
 * while the sub-description is left to the Body interface default.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.avatar

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.viewModel.interfaces.reward.Body

object BodyAvatarImpl : Body {

    override fun setBody(context: Context, reward: Reward, localUser: User, rewardBody: TextView) {
        rewardBody.text = reward.getDesc().fromHtml()
        // Without LinkMovementMethod, the link spans produced by fromHtml would be drawn but taps
        // on them would do nothing.
        rewardBody.movementMethod = LinkMovementMethod.getInstance()
        rewardBody.linksClickable = true
    }

    override fun setSubDescription(reward: Reward, view: TextView) {
        super.setSubDescription(reward, view)
    }
}
