/*
 * Shows the boosted offers as one horizontal row and keeps that row in step with the boosted list
 * held by `GameListManager`. An offer can remove itself through the lambda given to its holder.
 * When that offer is the last one in the row, or when `notifyBoostedChanged` finds no boosted
 * pids, `callback` runs instead of items being removed. Otherwise single items are removed and the
 * adapter is notified one item at a time.
 */
package com.brinetia.brinetia.mixlist.gamelists.listholders

import android.os.Handler
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.mixlist.gamelists.ListHolder
import com.brinetia.brinetia.mixlist.gamelists.ListHolderAdapter
import com.brinetia.brinetia.mixlist.gamelists.gameholders.BoostedOfferNetflix
import com.brinetia.brinetia.views.recyclerviews.PercentLinearLayoutManager

class BoostedListHolder(view: View, val callback: () -> Unit) :
    ListHolder(view) {

    override val adapter: ListHolderAdapter = object: ListHolderAdapter() {
            override val layoutResId: Int = R.layout.item_boosted_offer_netflix
            override val viewHolderFactory: (View) -> BoostedOfferNetflix = { BoostedOfferNetflix(it, { pid ->
                    // every item left in the list is this offer
                    val removed = items.indexOfFirst { it?.packageNumber != pid } < 0
                    if (removed) callback()
                    else {
                        // The removal is posted to run later, so the index is looked up again at
                        // that point and skipped if the offer is already gone.
                        Handler().post {
                            val index = items.indexOfFirst { it?.packageNumber == pid }
                            if (index >= 0) {
                                items.removeAt(index)
                                notifyItemRemoved(index)
                            }
                        }
                    }
                }) }
        }

    init {
        itemView.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        itemView.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
        recycler.adapter = adapter
        // orientation 0 is horizontal
        val manager = PercentLinearLayoutManager(itemView.context, 0, false)
        // The ratio is fixed when the holder is built. Exactly one boosted pid gives 1. Any other
        // count, or no boosted list, gives 0.97.
        manager.setRatio(when {
            GameListManager.getBoostedList()?.getPids()?.size == 1 -> 1f
            else -> .97f
        })
        recycler.layoutManager = manager
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()

        // The lightning icon is used only when the list has no emoji of its own.
        if (item.emoji.isEmpty()) {
            emoji.visibility = View.VISIBLE
            emoji.setImageResource(R.drawable.icon_lightning_bolt)
        }
    }

    fun notifyBoostedChanged() {
        val pids = GameListManager.getBoostedList()?.getPids() ?: emptyList()
        if (pids.isEmpty()) callback()
        else {
            val adapterItems = adapter.getAdapterItems()
            // walk backwards so removals don't shift the indices still to visit
            for (i in adapterItems.indices.reversed()) {
                // Keeps only items whose `packageNumber` is among the current boosted pids. For
                // example, pids [A] and items [A, B, C] remove C, then B, and keep A.
                if (pids.firstOrNull { it == adapterItems[i]?.packageNumber } == null) {
                    adapter.removeAdapterItem(i)
                    adapter.notifyItemRemoved(i)
                }
            }
        }
    }
}
