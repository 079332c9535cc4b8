/*
 * Supplies the confirmation dialog text for a custom reward. Each value prefers the reward's own
 * data and falls back to the ConfirmOrder defaults when that data is empty. Showing the dialog is
 * left entirely to the interface defaults.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.app.Activity
import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder

class ConfirmOrderCustomImpl(override val reward: Reward) : ConfirmOrder {

    override fun getButtonString(context: Context): CharSequence {
        return reward.getButtonText(context).run {
            // An empty button text from the reward falls back to the default button label.
            this.ifEmpty { super.getButtonString(context) }
        }
    }

    override fun getMessage(activity: Activity, textSize: Float): CharSequence {
        return reward.confirmationDialog?.let {
            if(it.description.isNotEmpty()) {
                // The list price is inserted into the description before the units icon is added.
                val desc = StringHelper.insertString(it.description, reward.listPrice.toString())
                // The icon width is the text size and its height is text size × 1.0714285, both
                // truncated. For example, a text size of 40f gives 40 by 42 pixels.
                StringHelper.insertDrawable(
                    desc,
                    activity.createDrawable(R.drawable.icon_units),
                    textSize.toInt(),
                    (textSize * 1.0714285f).toInt()
                )
            } else {
                super.getMessage(activity, textSize)
            }
        } ?: ""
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
