package com.brinetia.brinetia.recycler.adapter.gameList

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.recycler.viewHolder.gameList.KeepPlayingNetflixHolder

/**
 * Copies the achievement text LiveData's current value, which may be null, into achievementText,
 * then rebinds the card.
 */
internal class NetflixTitleObserver(
    private val holder: RecyclerView.ViewHolder,
    private val liveData: LiveData<String>,
    private val game: Game
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        (holder as KeepPlayingNetflixHolder).achievementText = liveData.value
        holder.onBind(game)
    }

}
