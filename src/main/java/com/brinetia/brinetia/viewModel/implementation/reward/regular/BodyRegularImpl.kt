/*
 * Sets a reward's body text view: when the local user's email has contents, the reward_suggestion
 * string with that email inserted, otherwise the reward_set_email string.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import android.content.Context
import android.widget.TextView
import com.brinetia.common.extension.hasContents
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.interfaces.reward.Body

object BodyRegularImpl : Body {

    override fun setBody(
        context: Context,
        reward: Reward,
        localUser: User,
        rewardBody: TextView
    ) {
        when {
            // Any email for which hasContents is false takes the else branch, so insertString only
            // ever receives an email with contents.
            localUser.email.hasContents() -> rewardBody.text = StringHelper.insertString(
                context.getString(R.string.reward_suggestion),
                localUser.email
            )
            else -> rewardBody.text = context.getString(R.string.reward_set_email)
        }
    }

}
