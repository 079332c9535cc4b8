/*
 * Fills the reward detail header: the brand goes into the name view and the reward's title into
 * the info view, each looked up by id in the activity.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward

interface Header {
    fun getNameView(activity: Activity): TextView = activity.findViewById(R.id.reward_name)

    fun getTitleInfoView(activity: Activity): TextView =
        activity.findViewById(R.id.rewards_info)

    /**
     * Looked up here but not set by setHeaders.
     */
    fun getExtraInfoView(activity: Activity): View =
        activity.findViewById(R.id.terms_and_conditions_button)

    fun setHeaders(activity: Activity, reward: Reward) {
        getNameView(activity).text = reward.brand
        getTitleInfoView(activity).text = reward.getTitle(activity)
    }
}
