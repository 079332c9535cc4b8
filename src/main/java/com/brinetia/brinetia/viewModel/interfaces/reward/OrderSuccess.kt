/*
 * Contract for the success step after a reward order: one method decides whether to open an
 * order-success activity, another builds the success dialog from the reward, user and JSON
 * response data.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.content.Context
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import org.json.JSONObject

interface OrderSuccess {

    fun goToOrderSuccessActivity(context: Context, reward: Reward): Boolean

    fun getOrderSuccessDialog(
        context: Context,
        reward: Reward,
        localUser: User,
        data: JSONObject,
        onBackPressed: () -> Unit
    ): MaterialStyledDialog.Builder


    companion object {
        const val WALLET_WIDTH = 24
        const val WALLET_HEIGHT = 24
    }
}
