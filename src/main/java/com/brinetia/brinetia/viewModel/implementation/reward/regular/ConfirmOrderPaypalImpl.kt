/*
 * Confirms a PayPal reward order by showing a ConfirmPaypalEmailDialog for the local user, passing
 * onButtonUp to the dialog.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import android.app.Activity
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder

class ConfirmOrderPaypalImpl(override val reward: Reward) : ConfirmOrder {

    override fun showDialog(
        activity: Activity,
        onButtonUp: () -> Unit
    ) {
        // With no local user from UserManager, no dialog is shown and onButtonUp is not passed
        // anywhere.
        UserManager.localUser()?.let { localUser ->
            ConfirmPaypalEmailDialog(activity, localUser, onButtonUp).show()
        }
    }

}
