/*
 * Shows a list of rewards and picks a card layout for each item from its layout type and the
 * shop_redesign feature flag.
 */
package com.brinetia.brinetia.recycler.adapter.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.recycler.viewHolder.reward.RewardCardViewHolder

class RewardCollectionAdapter(rewards: List<Reward>): BrinetiaAdapter<Reward, RewardCardViewHolder>(rewards) {

    override val constructor: (View) -> RewardCardViewHolder = { RewardCardViewHolder(it) }

    override fun getItemViewType(position: Int): Int {
        // The flag is checked for each position, and the item decides which of the layout
        // constants below it returns.
        return items[position].getLayoutType(FeatureManager.checkEnabled("shop_redesign"))
    }

    override val layout: Int
        get() = R.layout.item_reward_card

    fun onRecycle() {
        // Clears the list by passing an empty one through setItems.
        setItems(mutableListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardCardViewHolder {
        // GIFT_CARD_LAYOUT and any unknown value fall back to the standard card, the same layout
        // the layout property returns.
        val layout = when (viewType) {
            AVATAR_LAYOUT -> R.layout.item_reward_avatar
            REDESIGNED_LAYOUT -> R.layout.item_reward_v2
            PROFIT_LAYOUT -> R.layout.item_reward_profit_card
            else -> R.layout.item_reward_card
        }

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Every layout binds through the same holder class.
        return RewardCardViewHolder(view)
    }

    companion object {
        const val AVATAR_LAYOUT = 1
        const val GIFT_CARD_LAYOUT = 2
        const val REDESIGNED_LAYOUT = 3
        const val PROFIT_LAYOUT = 4
    }
}
