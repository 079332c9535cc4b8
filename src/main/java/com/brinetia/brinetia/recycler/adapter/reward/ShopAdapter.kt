/*
 * Lays out the reward shop as one header row, one row for each reward section and one footer row.
 * Each section row hosts its own nested list backed by a RewardCardAdapter. When such a row is
 * recycled, its inner layout manager's scroll state is saved in savedLayoutStates under the
 * section index, and the next bind of that section restores it. A position p from 1 to
 * sections.size maps to sections[p - 1], so the header and footer offsets must stay in step across
 * getItemCount, getItemViewType, onBindViewHolder and onViewRecycled.
 */
package com.brinetia.brinetia.recycler.adapter.reward

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PercentLinearLayoutManager
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDialogProvider
import java.util.Collections
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig
import unnamed.RewardCollectionViewHolder
import com.brinetia.brinetia.model.models.reward.Reward

@Keep
internal class ShopAdapter constructor(sections: ArrayList<List<Reward>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sections = sections
    /**
     * Holds one saved layout state per section, indexed by section, sized once at construction to
     * sections.size + 2.
     */
    private val savedLayoutStates =
        ArrayList<Parcelable?>(Collections.nCopies(sections.size + 1 + 1, null))

    init {
        notifyDataSetChanged()
    }

    /**
     * Only section rows keep state. The adapter position minus one gives the section index, so a
     * holder at position 3 saves into slot 2. A holder whose position is RecyclerView.NO_POSITION
     * (-1) gives -2, and the range check drops it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RewardCollectionViewHolder) {
            val position = holder.adapterPosition - 1
            if (position >= 0 && position < sections.size + 1 + 1) {
                savedLayoutStates[position] = holder.recyclerView?.layoutManager?.onSaveInstanceState()
            }

            // Emptying the inner adapter and detaching it keeps the recycled row from holding on
            // to the previous section's rewards.
            holder.adapter?.setItems(ArrayList<Reward>())
            holder.recyclerView?.adapter = null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.titleView.text = holder.titleView.context.getString(R.string.reward_shop)
        } else if (holder is RewardCollectionViewHolder) {
            // Position 1 is the first section because position 0 is the header.
            val section = position - 1
            val items = sections[section]
            val savedState = savedLayoutStates[section]
            // The slot is cleared once read, so a saved state is applied only on the first bind
            // after recycling.
            savedLayoutStates[section] = null

            if (items.isEmpty()) {
                holder.headerView?.visibility = View.GONE
                holder.recyclerView?.adapter = null
            } else {
                // The holder's default layout manager goes in first; a profit section replaces it
                // further down.
                holder.recyclerView?.layoutManager = holder.layoutManager
                holder.viewModel = RewardDialogProvider(items)

                holder.headerView?.apply {
                    val context = holder.itemView.context
                    // For a ProfitReward section the header text is the remote "list_title" of the
                    // "profit_rewards" feature, falling back to the bundled default string;
                    // otherwise it is the first item's brand. Because apply is inline, a null
                    // brand makes the return leave onBindViewHolder itself, so the visibility,
                    // adapter, footer and saved state below are never set for that row.
                    val headerText = if (items[0] is ProfitReward) {
                        val title = FeatureManager.getFeature("profit_rewards").getStringOrDefault(
                            "list_title",
                            context.getString(R.string.profit_reward_list_title_default)
                        )
                        title
                    } else {
                        items.firstOrNull()?.brand
                    } ?: return

                    text = headerText
                }

                holder.headerView?.visibility = View.VISIBLE

                val adapter = RewardCardAdapter(items)
                holder.adapter = adapter
                holder.recyclerView?.adapter = adapter

                val viewModel = holder.viewModel

                // Both modes are decided by the first reward of the provider's list and are only
                // ever switched on here, which relies on the fresh RewardDialogProvider created
                // above for each bind.
                if (viewModel.rewardList[0].usesGems)
                    viewModel.gemRewardMode = true

                if (viewModel.rewardList[0] is ProfitReward)
                    viewModel.profitRewardMode = true

                holder.footerButton.apply {
                    // The button shows only in gem or profit mode, and its click opens the
                    // provider's explain dialog.
                    visibility = if (viewModel.gemRewardMode || viewModel.profitRewardMode)
                        View.VISIBLE else View.GONE

                    setOnClickListener(viewModel.createExplainDialog(holder.itemView.context))
                }

                holder.footerText.apply {
                    // Gem mode uses the gems explanation; every other case, including a section
                    // that is in neither mode, gets the profit dialog button text.
                    text = if (viewModel.gemRewardMode)
                        holder.itemView.context.getString(R.string.reward_gems_explanation)
                    else
                        holder.itemView.context.getString(R.string.profit_reward_list_dialog_button)
                }

                if (viewModel.profitRewardMode) {
                    // This replaces the default layout manager. A single reward gets percent 1f,
                    // and two or more get 0.8f.
                    holder.recyclerView!!.layoutManager =
                        PercentLinearLayoutManager(holder.itemView.context).apply {
                            percent = if (items.size == 1) 1f else 0.8f
                        }
                }

                // Restoring after the adapter and the final layout manager are set lets that
                // manager apply the scroll position to the new items.
                if (savedState != null) holder.recyclerView?.layoutManager?.onRestoreInstanceState(savedState)
            }
        }
    }

    /**
     * Any view type other than header or footer inflates a section row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType_Header) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shop_header, parent, false)
            )
        } else if (viewType == ViewType_Footer) {
            FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shop_footer, parent, false)
            )
        } else {
            RewardCollectionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_reward_collection, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // With no sections there are no rows at all, not even a header or footer. With 3 sections
        // there are 5 rows: the header at 0, sections at 1 to 3 and the footer at 4.
        return if (sections.isEmpty()) {
            0
        } else {
            sections.size + 1 + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ViewType_Header
            // With 3 sections, position 4 and anything beyond it is the footer.
            position >= sections.size + 1 -> ViewType_Footer
            else -> ViewType_Collection
        }
    }

    /**
     * Sets up the shop header once, when the holder is created. It reads the "my_rewards_revamp"
     * remote feature to decide whether the purchase text is hidden, and it attaches the purchase
     * navigation listeners; binding later only sets the title.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            internal const val headerType = 0
        }

        val titleView: TextView
        init {
            titleView = view.findViewById(R.id.title)
            val amountView: View = view.findViewById(R.id.purchases_squish)
            val textView: TextView = view.findViewById(R.id.purchases_text)

            val lr = RemoteConfig.getFeature(view.context, "my_rewards_revamp")
            // The purchase text is removed only when the feature is on and "wallet_rebrand" is
            // true; a feature that is off keeps the text.
            val shouldRemovePurchaseText = lr.enabled && lr.getBooleanParam("wallet_rebrand", false)
            if (shouldRemovePurchaseText) {
                textView.visibility = View.GONE
            } else {
                textView.text = view.context.getString(R.string.title_activity_purchases_wallet)
            }
            amountView.setOnClickListener(PurchaseNavigationClickListener(0))

            val starView = view.findViewById<View>(R.id.purchases_squish)
            starView.setOnClickListener(PurchaseNavigationClickListener(1))
        }
    }
    private class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * These numbers only need to differ from one another within this adapter.
         */
        private const val ViewType_Header = 1
        private const val ViewType_Collection = 2
        private const val ViewType_Footer = 3
    }
}
