/*
 * Fills a reward's body and sub-description text views; the body is left to implementers.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User

interface Body {
    fun setBody(context: Context, reward: Reward, localUser: User, rewardBody: TextView)
    fun setSubDescription(reward: Reward, subdesc: TextView) {
        // An empty subdesc hides the view with GONE, so it takes no layout space.
        if (reward.subdesc.isNotEmpty()) {
            subdesc.text = reward.subdesc
        } else {
            subdesc.visibility = View.GONE
        }
    }
}
