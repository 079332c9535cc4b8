/*
 * Feeds a horizontal row of reward cards, picking the card layout from each reward's layoutType
 * while always using RewardCardViewHolder. Type 1 uses the avatar layout and type 3 the redesigned
 * layout. Any other value, including GIFT_CARD_LAYOUT, falls back to the default card layout.
 */
package com.brinetia.brinetia.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.BrinetiaAdapter

class RewardCollectionAdapter(rewards: List<Reward>) : BrinetiaAdapter<Reward, RewardCardViewHolder>(rewards) {

    companion object {
        const val AVATAR_LAYOUT = 1
        const val GIFT_CARD_LAYOUT = 2
        const val REDESIGNED_LAYOUT = 3
    }

    private val layout = R.layout.item_reward_card
    private val viewHolderConstructor: (View) -> RewardCardViewHolder = ::RewardCardViewHolder

    private fun isAvatar(): Boolean {
        return items.isNotEmpty() && items.first().isAvatar
    }

    override val viewHolderFactory: (View) -> RewardCardViewHolder get() {
        return viewHolderConstructor
    }

    override val layoutResId: Int get() {
        return layout
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardCardViewHolder {
        val layoutToUse = when (viewType) {
            AVATAR_LAYOUT -> R.layout.item_reward_avatar
            REDESIGNED_LAYOUT -> R.layout.item_reward_v2
            else -> layout
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutToUse, parent, false)
        // The holder is built directly here rather than through viewHolderFactory, so both give a
        // RewardCardViewHolder.
        return RewardCardViewHolder(itemView)
    }

    fun onRecycle() {
        // Replaces the item list with an empty one so the adapter keeps no rewards after its row
        // is recycled.
        items = mutableListOf()
    }
}
