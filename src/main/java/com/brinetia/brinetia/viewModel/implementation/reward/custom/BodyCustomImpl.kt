/*
 * Fills the body text view with the reward description rendered from HTML and makes its links
 * tappable. Unlike the avatar variant, the description is requested with the current state of the
 * "loyalty_status" feature flag.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.viewModel.interfaces.reward.Body

object BodyCustomImpl : Body {

    override fun setBody(context: Context, reward: Reward, localUser: User, rewardBody: TextView) {
        // The flag is read again on every setBody call, so a change to it shows up the next time
        // the body is bound.
        rewardBody.text = reward.getDesc(FeatureManager.checkEnabled("loyalty_status")).fromHtml()
        rewardBody.movementMethod = LinkMovementMethod.getInstance()
        rewardBody.linksClickable = true
    }

    override fun setSubDescription(reward: Reward, view: TextView) {
        super.setSubDescription(reward, view)
    }
}
