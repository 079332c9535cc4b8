package com.brinetia.brinetia.recycler.adapter.gameList

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder

/**
 * Sets maxProgress from the LiveData's current value, and null becomes 0. The holder must be a
 * KeepPlayingNetflixHolder or the cast throws.
 */
internal class NetflixSecondObserver(
    private val holder: RecyclerView.ViewHolder,
    private val liveData: LiveData<Int>,
    private val game: Game
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        (holder as KeepPlayingNetflixHolder).max =
            liveData.value ?: 0
        holder.onBind(game)
    }

}
