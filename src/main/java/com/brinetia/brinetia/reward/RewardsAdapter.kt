/*
 * Lays out the reward shop as one vertical list: an optional banner row, a title row, one row per
 * brand group of rewards, and a single footer row. getItemViewType maps each position to one of
 * the four type constants, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * subtracts the number of leading rows to index into items. Each brand row's horizontal scroll
 * state is kept in scrollStates, saved when its holder is recycled and handed back on the next
 * bind of that row.
 */
package com.brinetia.brinetia.reward

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.main.banner.BannerHolder
import com.brinetia.brinetia.main.banner.BannerManager
import com.brinetia.brinetia.purchase.PurchasesActivity

import android.content.Intent

import java.util.ArrayList
import java.util.Collections

private const val TITLE_TYPE = 1
private const val BRAND_TYPE = 2
private const val FOOTER_TYPE = 3
private const val BANNER_TYPE = 4

class RewardsAdapter(
    private val items: List<List<Reward>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One slot per brand group, all starting null, so a row with no saved state binds from its
     * default position.
     */
    private val scrollStates: MutableList<Parcelable?> = ArrayList(Collections.nCopies(items.size, null))
    private val banner: BannerManager.Banner? = BannerManager.getBanner(2)

    init {
        notifyDataSetChanged()
    }
    
    /**
     * Leading rows plus the one footer row.
     */
    private fun getNotRewardItemCount() = getStartingItemCount() + 1

    /**
     * Rows before the first brand row: 2 with a banner (banner and title), 1 without (title only).
     */
    private fun getStartingItemCount() = banner?.let { 2 } ?: 1

    override fun getItemCount(): Int {
        // With no brand groups the list is empty, with no title, banner or footer either.
        if (items.isEmpty()) return 0
        return items.size + getNotRewardItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            banner != null && position == 0 -> BANNER_TYPE
            // Example with a banner and three groups: the starting count is 2, so position 0 is
            // the banner, 1 the title, 2 to 4 brands and 5 the footer; without a banner the title
            // is at 0, brands at 1 to 3 and the footer at 4.
            position == getStartingItemCount() - 1 -> TITLE_TYPE
            position >= items.size + getStartingItemCount() -> FOOTER_TYPE
            else -> BRAND_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.onBind()
            is BannerHolder -> holder.onBind()
            is RewardCollectionViewHolder -> {
                val curPosition = position - getStartingItemCount()
                val rewardCollection = items[curPosition]
                val scrollState = scrollStates[curPosition]

                // The saved state is cleared once used, so it is restored only on the first bind
                // after the row was recycled.
                scrollStates[curPosition] = null

                holder.onBind(rewardCollection, scrollState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_TYPE -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_shop_header, parent, false)
            )
            FOOTER_TYPE -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_shop_footer, parent, false)
            )
            BANNER_TYPE -> BannerHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.banner_view, parent, false),
                BannerManager.getBanner(2)
            )
            else -> RewardCollectionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_reward_collection, parent, false)
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RewardCollectionViewHolder) {
            // Converts the layout position back to a brand index with the same offset as
            // onBindViewHolder, so the state lands in that group's slot before the holder is
            // reused.
            scrollStates[holder.layoutPosition - getStartingItemCount()] = holder.getSaveState()
            holder.onRecycle()
        }
        super.onViewRecycled(holder)
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleText: TextView = view.findViewById(R.id.title)

        init {
            // Logs an analytics event, then opens PurchasesActivity using the clicked view's
            // context.
            view.findViewById<View>(R.id.purchases_squish).setOnClickListener {
                Analytics.logEvent("SHOP_OPEN_PURCHASES", it.context)
                val intent = Intent(it.context, PurchasesActivity::class.java)
                it.context.startActivity(intent)
            }
        }

        fun onBind() {
            titleText.text = titleText.context.getString(R.string.reward_shop)
        }
    }

    /**
     * The footer only shows its inflated layout and binds no data.
     */
    private inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
