/*
 * Shows one brand's rewards as a titled, horizontally scrolling row, creating a new
 * RewardCollectionAdapter on each bind. getSaveState captures the row's scroll state so the parent
 * can pass it back into onBind and keep the position across rebinds. refreshProgress forwards
 * balance changes to the cards currently attached to the row.
 */
package com.brinetia.brinetia.reward

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R

class RewardCollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView? = view.findViewById(R.id.reward_collection_title)
    private val recycler: RecyclerView? = view.findViewById(R.id.reward_collection_recycler)
    private val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    private var adapter: RewardCollectionAdapter? = null

    init {
        recycler?.setLayoutManager(layoutManager)
    }

    /**
     * Returns the shown brand title, or an empty string when the title is hidden or absent.
     */
    fun getBrand(): String {
        return if (title != null && title.visibility == View.VISIBLE) {
            title.text.toString()
        } else {
            ""
        }
    }

    fun getSaveState(): Parcelable? {
        return layoutManager.onSaveInstanceState()
    }

    fun onBind(rewards: List<Reward>, saveState: Parcelable?) {
        // An empty list hides the title and detaches the adapter, so the row shows nothing.
        if (rewards.isEmpty()) {
            title?.visibility = View.GONE
            recycler?.adapter = null
            return
        } else {
            title?.apply {
                // The title comes from the first reward's brand; if that is null, binding stops
                // before the title is shown or an adapter is set.
                text = rewards.firstOrNull()?.brand ?: return@onBind
            }
        }

        title?.visibility = View.VISIBLE

        adapter = RewardCollectionAdapter(rewards)
        recycler?.adapter = adapter

        // Scroll state is restored only after the new adapter is attached.
        saveState?.apply {
            layoutManager.onRestoreInstanceState(this)
        }
    }

    fun onRecycle() {
        adapter?.onRecycle()
        recycler?.adapter = null
    }

    fun refreshProgress(credits: Int, isGems: Boolean) {
        recycler?.apply {
            // Only cards currently laid out as children are updated; others pick up the balance in
            // their own onBind.
            for (i in 0..childCount) {
                val childView = getChildAt(i) ?: continue
                val holder = getChildViewHolder(childView) as? RewardCardViewHolder ?: continue
                holder.refreshProgress(credits, isGems)
            }
        }
    }
}
