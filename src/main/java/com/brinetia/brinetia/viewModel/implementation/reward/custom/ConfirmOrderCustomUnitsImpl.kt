/*
 * Supplies the confirmation dialog text for a units reward. The dialog's own
 * getDescriptionForUnitsReward formats the message from the list price. The title and button text
 * come from the reward, with the ConfirmOrder defaults used when they are empty.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.app.Activity
import android.content.Context
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder

class ConfirmOrderCustomUnitsImpl(override val reward: Reward) : ConfirmOrder {

    override fun getButtonString(context: Context): CharSequence {
        return reward.getButtonText(context).run {
            this.ifEmpty { super.getButtonString(context) }
        }
    }

    override fun getMessage(activity: Activity, textSize: Float): CharSequence {
        return reward.confirmationDialog?.let {
            if(it.description.isNotEmpty()) {
                // Formatting is delegated to the dialog object, so this class adds no icon and
                // ignores textSize here.
                it.getDescriptionForUnitsReward(activity, reward.listPrice)
            } else {
                super.getMessage(activity, textSize)
            }
        } ?: super.getMessage(activity, textSize)
    }

    override fun getTitle(activity: Activity): String {
        return reward.confirmationDialog?.let {
            if(it.title.isNotEmpty()) it.title
            else super.getTitle(activity)
        } ?: ""
    }

    override fun showConfirmOrder(activity: Activity, quantity: () -> Int, onConfirm: () -> Unit) {
        super.showConfirmOrder(activity, quantity, onConfirm)
    }

    override fun showDialog(activity: Activity, onConfirm: () -> Unit) {
        super.showDialog(activity, onConfirm)
    }
}
