/*
 * Adapter for a list of recently played games. It takes its list handling from
 * RecyclerViewAdapterBase and only supplies the row layout and a factory that builds a
 * SimpleGameViewHolder for each inflated view.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.gameList.SimpleGameViewHolder
import androidx.annotation.Keep
import unnamed.RecyclerViewAdapterBase

@Keep
class RecentlyPlayedNetflixAdapter(
    list: ArrayList<Game>
) : RecyclerViewAdapterBase<Game, SimpleGameViewHolder>(list) {
    override val layoutRes: Int
        get() = R.layout.item_recently_played_netflix
    override val creator: ((View) -> SimpleGameViewHolder)
        get() = RecentlyPlayedViewHolderCreator
}
