/*
 * Supplies a special-offer section with its item layout and two view holder factories, one for
 * boosted game cards and one for the special-offer card. Each factory's callback removes one
 * matching entry from this adapter's items through removeItem, passing the host's
 * gameListAdapter::removeSpecialOfferListIfEmpty as the second argument. Boosted cards get
 * BoostManager.emptyText as their list id.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.bonus.BoostManager
import unnamed.GameListItem
import unnamed.SectionAdapter
import unnamed.SpecialOfferHost
import unnamed.SpecialOfferItem
import unnamed.SpecialOfferViewHolder

class SpecialOfferGameAdapter(source: SpecialOfferHost) : SectionAdapter() {
    private val layoutId = R.layout.item_special_offer_game_netflix
    private val boostedViewHolderFactory: (view: View) -> BoostedGameViewHolder = { view ->
        BoostedGameViewHolder(
            view = view,
            listId = BoostManager.emptyText,
            onGameSelected = { pid ->
                // drop the game whose boost ended, then the list if nothing is left
                removeItem(
                    {
                        // Passed as a lambda, so the search runs over items when removeItem
                        // invokes it. Only the first GameListItem whose game's packageNumber
                        // equals pid matches, and items of other types give false.
                        this.items.firstOrNull { item ->
                            (item as? GameListItem)?.game?.packageNumber.equals(pid)
                        }
                    },
                    source.gameListAdapter::removeSpecialOfferListIfEmpty
                )
            }
        )
    }
    private val specialOfferViewHolderFactory: (view: View) -> SpecialOfferViewHolder = { view ->
        SpecialOfferViewHolder(view) {
            removeItem(
                {
                    // Matches the first SpecialOfferItem in the section, and this removal runs
                    // when the holder calls its callback.
                    this.items.firstOrNull { item -> item is SpecialOfferItem }
                },
                source.gameListAdapter::removeSpecialOfferListIfEmpty
            )
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getOfferHolderFactory(): (view: View) -> SpecialOfferViewHolder {
        return specialOfferViewHolderFactory
    }

    override fun getGameHolderFactory(): (view: View) -> BoostedGameViewHolder {
        return boostedViewHolderFactory
    }
}
