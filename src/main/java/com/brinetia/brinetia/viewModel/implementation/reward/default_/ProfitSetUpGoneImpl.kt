/*
 * Profit setup for a reward that keeps both interface defaults, with nothing added.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.interfaces.reward.ProfitSetUp
import java.io.Serializable

/**
 * With Serializable, Java serialization of an instance also needs the held reward to be
 * serializable.
 */
class ProfitSetUpGoneImpl(override val reward: Reward) : ProfitSetUp, Serializable {
    override fun setUpProfitSection(activity: Activity) {
        super.setUpProfitSection(activity)
    }

    override fun changeIfPurchased(activity: Activity) {
        super.changeIfPurchased(activity)
    }
}
