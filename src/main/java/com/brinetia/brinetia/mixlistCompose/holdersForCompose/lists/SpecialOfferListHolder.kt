/*
 * Header holder for the special-offers list: it shows a star emoji and a title and hides two
 * header texts that this list does not use. The texts are hidden once at construction, and neither
 * bind method shows them again. The two onBind overloads do the same work and differ only in where
 * the title comes from: listName on a MixlistItem or title on a GameList.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.PercentLinearLayoutManager
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager

class SpecialOfferListHolder(view: View) : ListHolder(view) {

    val listTitle: TextView = view.findViewById(R.id.list_title)

    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE

        val specialOffers = SpecialOfferManager.getSpecialOffers()
        val lm = PercentLinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // The ratio is 1.0 for exactly one special offer and 0.9 for any other count, zero
        // included.
        lm.setRatio(if(specialOffers.size == 1) 1.0f else 0.9f)
    }

    override fun onBind(item: MixlistItem) {
        emoji.visibility = View.VISIBLE
        emoji.setImageResource(R.drawable.icon_shining_star)
        listTitle.text = item.listName
    }

    fun onBind(item: GameList) {
        emoji.visibility = View.VISIBLE
        emoji.setImageResource(R.drawable.icon_shining_star)
        listTitle.text = item.title
    }

}
