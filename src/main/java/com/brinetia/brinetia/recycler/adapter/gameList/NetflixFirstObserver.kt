/*
 * Observer callback that copies the progress LiveData's current value, with null as 0, into a
 * KeepPlayingNetflixHolder and rebinds the game; it reads liveData.value rather than the passed
 * value, and the cast throws for any other holder.
 */
package com.brinetia.brinetia.recycler.adapter.gameList

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder

internal class NetflixFirstObserver(
    private val holder: RecyclerView.ViewHolder,
    private val liveData: LiveData<Int>,
    private val game: Game
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        (holder as KeepPlayingNetflixHolder).progress = liveData.value ?: 0
        holder.onBind(game)
    }

}
