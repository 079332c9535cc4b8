/*
 * Adapter for a nested row of special offers that picks one of two layouts per item and reports
 * impressions in the same way as the game rows. Items that are SpecialOfferGame use the game
 * layout and the constructor factory, and any other offer uses the referral layout and
 * constructorReferral. cleanList removes one offer later, on the main thread.
 */
package com.brinetia.brinetia.recycler.adapter.abstracts

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.recycler.adapter.interfaces.NestableAdapter
import com.brinetia.brinetia.recycler.viewHolder.bonus.SpecialOfferViewHolder

abstract class SpecialOfferListHolderAdapter :
    BrinetiaAdapter<SpecialOffer, SpecialOfferViewHolder>(), NestableAdapter {
    override var nestedPosition: Int? = null
    override var rowTitle: String? = null
    /**
     * Factory for holders of offers that are not SpecialOfferGame, used for view type 1.
     */
    abstract val constructorReferral: (View) -> SpecialOfferViewHolder

    /**
     * Positions that have no item fall to type 1, the referral layout.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is SpecialOfferGame -> 0
        else -> 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Place the impression tracker on the recycler this adapter is a part of
        ImpressionTracker.startTracking(recyclerView)
    }

    override fun onBindViewHolder(holder: SpecialOfferViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.nestedPosition = nestedPosition
        holder.rowTitle = rowTitle
        ImpressionTracker.addPendingImpression(holder)
    }

    override fun onViewRecycled(holder: SpecialOfferViewHolder) {
        super.onViewRecycled(holder)
        ImpressionTracker.removePendingImpression(holder)
    }

    /**
     * The inherited layout property is not used here, because each branch inflates its own layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpecialOfferViewHolder {
        // Based on view type, create a different view holder
        val item = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_special_offer_game_netflix, parent, false
            ).let {
                constructor(it)
            }
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_special_offer_referral, parent, false
            ).let {
                constructorReferral(it)
            }
        }
        return item
    }

    /**
     * If getSpecialOffer returns null, nothing happens and checkToRemoveEntireList is not called.
     * Otherwise the removal is posted to the main looper, so checkToRemoveEntireList runs before
     * the offer leaves the list. remove drops only the first equal element.
     */
    fun cleanList(
        getSpecialOffer: () -> SpecialOffer?,
        checkToRemoveEntireList: () -> Unit,
    ) {
        val specialOffer = getSpecialOffer() ?: return
        Handler(Looper.getMainLooper()).post {
            items.remove(specialOffer)
            notifyDataSetChanged()
        }
        checkToRemoveEntireList()
    }

    companion object
}
