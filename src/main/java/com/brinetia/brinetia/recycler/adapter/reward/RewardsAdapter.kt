/*
 * Lays out a reward shop list as an optional banner, a shop header, one row per reward group and a
 * footer. getItemViewType maps each position to one of these row types, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder turns a reward row's position back into an
 * index into the reward list. Each reward row's saved state is kept in saveStates: onViewRecycled
 * writes it in, and the next bind at that index takes it out and clears the slot. An empty reward
 * list shows nothing at all, not even the header or the footer.
 */
package com.brinetia.brinetia.recycler.adapter.reward

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.feature.BannerManager
import com.brinetia.brinetia.recycler.viewHolder.banner.BannerHolder
import com.brinetia.brinetia.recycler.viewHolder.reward.RewardCollectionViewHolder
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity

class RewardsAdapter(items: List<List<Reward>>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val rewards = items
    /**
     * The banner is read once here, so the header count and the view types stay fixed for the
     * adapter's life.
     */
    private val banner = BannerManager.getBanner(BANNER_REWARDS_TYPE)
    /**
     * This holds one null slot per reward group plus the non-reward rows, but binding and
     * recycling only index the first rewards.size slots.
     */
    private val saveStates = mutableListOf<Parcelable?>().apply { addAll(List(getRewardSlotCount()) { null }) }

    /**
     * The non-reward rows are the header rows plus the single footer.
     */
    private fun getNonRewardCount() = getHeaderCount() + 1
    /**
     * There is always one shop header, with a banner row above it when a banner exists.
     */
    private fun getHeaderCount() = if (banner == null) 1 else 2
    private fun getRewardSlotCount() = rewards.size + getNonRewardCount()

    override fun getItemCount(): Int {
        return if (rewards.isEmpty()) 0
        else rewards.size + getNonRewardCount()
    }

    init {
        notifyDataSetChanged()
    }

    /**
     * With a banner and 3 reward groups, position 0 is the banner, 1 is the header, 2 to 4 are
     * rewards and 5 is the footer. Without a banner, the first branch already returns the header
     * for position 0, and rewards start at 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                if (banner != null) {
                    VIEW_TYPE_BANNER
                }else {
                    VIEW_TYPE_SHOP_HEADER
                }
            } getHeaderCount() - 1 -> {
                VIEW_TYPE_SHOP_HEADER
            }

            in getHeaderCount()..rewards.size + getHeaderCount() - 1 -> {
                VIEW_TYPE_REWARD
            }

            else -> {
                VIEW_TYPE_SHOP_FOOTER
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ShopHeaderHolder -> {
                holder.onBind()
            }
            is BannerHolder -> {
                holder.onBind()
            }
            is RewardCollectionViewHolder -> {
                // Subtracting the header rows gives the reward index, so with a banner, position 2
                // maps to reward 0.
                val rewardIndex = position - getHeaderCount()
                val reward = rewards[rewardIndex]
                val saveState = saveStates[rewardIndex]
                // Clearing the slot means a saved state is handed to a holder only once, on the
                // first bind after that row was recycled.
                saveStates[rewardIndex] = null
                holder.onBind(reward, saveState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_SHOP_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_header, parent, false)
                ShopHeaderHolder(view)
            }
            VIEW_TYPE_SHOP_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_footer, parent, false)
                ShopFooterHolder(view)
            }
            VIEW_TYPE_BANNER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_view, parent, false)
                BannerHolder(view, BannerManager.getBanner(BANNER_REWARDS_TYPE))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reward_collection, parent, false)
                return RewardCollectionViewHolder(view)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RewardCollectionViewHolder) {
            // The layout position is converted to the same reward index that onBindViewHolder
            // uses, so the state lands in the slot the next bind reads.
            val position = holder.layoutPosition - getHeaderCount()
            if (position < getRewardSlotCount()) {
                saveStates[position] = holder.saveState
            }
            holder.onRecycle()
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * This id is passed to BannerManager and is separate from the view type constants below,
         * even though VIEW_TYPE_REWARD also has the value 2.
         */
        private const val BANNER_REWARDS_TYPE = 2
        private const val VIEW_TYPE_SHOP_HEADER = 1
        private const val VIEW_TYPE_REWARD = 2
        private const val VIEW_TYPE_SHOP_FOOTER = 3
        private const val VIEW_TYPE_BANNER = 4
    }

    /**
     * The header row sets the shop title on each bind, and once at creation it sets up the
     * purchases wallet label and a click that opens PurchasesActivity.
     */
    private inner class ShopHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = view.findViewById<TextView>(R.id.title)

        fun onBind() {
            titleView.text = titleView.context.getString(R.string.reward_shop)
        }

        init {
            //set purchases wallet text and click listeners
            val purchasesSquish = view.findViewById<View>(R.id.purchases_squish)
            val purchasesTextView = view.findViewById<TextView>(R.id.purchases_text)
            val context = view.context

            // The wallet label text is shown unless this feature is enabled and its wallet_rebrand
            // parameter is true, in which case the text view is hidden.
            val feature = FeatureManager.getFeature(context, "my_rewards_revamp")
            if (!(feature.enabled && feature.getBooleanParam("wallet_rebrand", false))) {
                purchasesTextView.text = view.context.getString(R.string.title_activity_purchases_wallet)
            } else {
                purchasesTextView.visibility = View.GONE
            }

            purchasesSquish.setOnClickListener(::openPurchasesOnSquishClick)

            view.findViewById<View>(R.id.purchases_squish).setOnClickListener(::openPurchasesOnTextClick)
        }

        private fun openPurchasesOnSquishClick(v: View) {
            val intent = Intent(v.context, PurchasesActivity::class.java)
            v.context.startActivity(intent)
        }

        private fun openPurchasesOnTextClick(v: View) {
            val intent = Intent(v.context, PurchasesActivity::class.java)
            v.context.startActivity(intent)
        }
    }

    private inner class ShopFooterHolder(view: View) : RecyclerView.ViewHolder(view)
}
