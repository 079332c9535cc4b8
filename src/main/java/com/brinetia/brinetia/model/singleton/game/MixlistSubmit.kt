package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel

/**
 * Stores the parsed mixlist items in the view model's sources.
 */
internal class MixlistSubmit(private val viewModel: MixlistViewModel, private val context: Context, private val newItems: List<Game>, private val oldItems: List<MixlistItem>) {
    suspend operator fun invoke() {
        // The parsed games update the games source while the list items go into the mixlist
        // source, two different DAOs.
        viewModel.gamesSource.gameDao.upsert(newItems)
        viewModel.mixlistSource.mixlistDao.insertItems(oldItems)
    }
}
