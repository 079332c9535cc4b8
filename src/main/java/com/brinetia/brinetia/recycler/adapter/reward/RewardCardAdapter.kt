/*
 * Shows a list of rewards as cards and picks a layout for each item. Each item reports its own
 * view type through getLayoutType, given whether the "shop_redesign" feature is on.
 * onCreateViewHolder then turns that type into a layout through createCardHolder, so the type
 * numbers on both sides must agree.
 */
package com.brinetia.brinetia.recycler.adapter.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.reward.RewardViewHolder
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.reward.Reward

@Keep
internal class RewardCardAdapter(rewards: List<Reward>) :
    BrinetiaAdapter<Reward, RewardViewHolder>(rewards) {

    override val layout: Int = R.layout.item_reward_card

    override fun getItemViewType(position: Int): Int {
        // The feature flag is read again for each position on every call. It is not cached in the
        // adapter.
        return items[position].getLayoutType(FeatureManager.checkEnabled("shop_redesign"))
    }

    companion object {
        /**
         * Any type not listed, including 2 and 0, falls back to the standard card layout.
         */
        fun createCardHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            val layout = when (viewType) {
                1 -> R.layout.item_reward_avatar
                3 -> R.layout.item_reward_v2
                4 -> R.layout.item_reward_profit_card
                else -> R.layout.item_reward_card
            }
            return RewardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(layout, parent, false)
            )
        }
    }

    override val constructor: (View) -> RewardViewHolder = { view -> RewardViewHolder(view) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return createCardHolder(parent, viewType)
    }
}
