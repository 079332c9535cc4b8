/*
 * Shows the special offers as a horizontal list inside one row of the game list. The holder builds
 * its own adapter, whose two factories make game cards and referral cards. Each card gets a
 * callback that finds its own entry in the adapter items and passes it to cleanList along with the
 * outer GameListAdapter's removeSpecialOfferListIfEmpty. Offers are read from SpecialOfferManager
 * when the layout manager is set up and again on every bind.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.bonus.SpecialOfferReferral
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PercentLinearLayoutManager
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.recycler.adapter.abstracts.SpecialOfferListHolderAdapter
import com.brinetia.brinetia.recycler.adapter.gameList.GameListAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.ListHolder

class SpecialOfferListHolder(
    view: View,
    val gameListAdapter: GameListAdapter
) : ListHolder(view) {

    override val adapter: SpecialOfferListHolderAdapter =
        object : SpecialOfferListHolderAdapter() {
            override val layout: Int = R.layout.item_special_offer_game_netflix
            override val constructor: (View) -> SpecialOfferGameNetflix = { itemView ->
                SpecialOfferGameNetflix(itemView, SpecialOfferManager.listID) { pid ->
                    cleanList(
                        { items.firstOrNull { item ->
                            (item as? SpecialOfferGame)?.game?.packageNumber == pid
                        } },
                        gameListAdapter::removeSpecialOfferListIfEmpty
                    )
                }
            }
            override val constructorReferral: (View) -> SpecialOfferReferralNetflix = { itemView ->
                SpecialOfferReferralNetflix(itemView) {
                    // Referral cards carry no key, so the lookup takes the first
                    // SpecialOfferReferral in the items.
                    cleanList(
                        { items.firstOrNull { item -> item is SpecialOfferReferral } },
                        gameListAdapter::removeSpecialOfferListIfEmpty
                    )
                }
            }
        }

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE

        recycler.adapter = adapter

        val specialOffers = SpecialOfferManager.specialOffers
        recycler.layoutManager = PercentLinearLayoutManager(
            view.context,
            RecyclerView.HORIZONTAL,
            false
        ).apply {
            // The ratio is fixed here from the offer count at creation: one offer gives 1.0f, and
            // zero or two or more give 0.9f. onBind does not recompute it.
            ratio = if (specialOffers.size == 1) 1.0f else 0.9f
        }
    }

    override fun onBind(item: GameList) {
        super.onBind(item)

        // The items come from SpecialOfferManager, not from the bound GameList, which only reaches
        // super.onBind.
        adapter.setAdapterItems(SpecialOfferManager.specialOffers)
        adapter.notifyDataSetChanged()

        emoji.visibility = View.VISIBLE
        emoji.setImageResource(R.drawable.icon_shining_star)
    }
}
