/*
 * Handles a tap on a reward row. It reads the reward from the holder's view model and, for a
 * ProfitReward, logs a click event with the brand. It then opens RewardDetails with the reward
 * attached and, when started from an Activity, slides it in from the bottom.
 */
package com.brinetia.brinetia.recycler.viewHolder.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import kotlin.jvm.internal.Lambda

internal class RewardClickHandler(val viewHolder: RewardViewHolder): Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        view.context?.let { context ->
            val reward = viewHolder.viewModel.reward

            if (reward is ProfitReward) {
                val bundle = Bundle()
                bundle.putString("affiliate_name", reward.brand)
                Analytics.logEvent("PROFIT_REWARD_CLICK", bundle, context)
            }
            // The reward is passed as an extra, so its type must match one of the putExtra
            // overloads, such as Parcelable or Serializable.
            val intent = Intent(context, RewardDetails::class.java).putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
            context.startActivity(intent)
            // Only an Activity context gets the custom transition; any other context keeps the
            // default animation.
            if (context is Activity) context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }
}
