/*
 * Optional profit-section hooks for a reward; both default to doing nothing.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import com.brinetia.brinetia.model.models.reward.Reward

interface ProfitSetUp {
    val reward: Reward

    fun changeIfPurchased(activity: Activity) {}
    fun setUpProfitSection(activity: Activity) {}
}
