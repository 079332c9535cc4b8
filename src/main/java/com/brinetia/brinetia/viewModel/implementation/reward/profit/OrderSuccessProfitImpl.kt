/*
 * Handles a successful order of a profit reward. It supplies a generic success dialog and opens
 * OrderCompleteActivity with the reward attached.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.profit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.view.activity.reward.OrderCompleteActivity
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import org.json.JSONObject

object OrderSuccessProfitImpl : OrderSuccess {

    /**
     * All arguments except context are ignored, so the dialog has no reward- or order-specific
     * content.
     */
    override fun getOrderSuccessDialog(
        context: Context,
        reward: Reward,
        localUser: User,
        data: JSONObject,
        onBackPressed: () -> Unit
    ): MaterialStyledDialog.Builder = PredefinedDialogs.getSuccessDialog(context)

    override fun goToOrderSuccessActivity(context: Context, reward: Reward): Boolean {
        val intent = Intent(context, OrderCompleteActivity::class.java)
        intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // The slide-in transition is applied only when context is an Activity and is skipped
        // otherwise.
        val activity = context as? Activity
        activity?.overridePendingTransition(R.anim.slide_from_bottom,R.anim.nothing)
        // Always returns true once the activity has been started.
        return true
    }
}
