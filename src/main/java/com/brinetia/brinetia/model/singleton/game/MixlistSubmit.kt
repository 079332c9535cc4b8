package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel

/**
 * Stores the parsed mixlist items in the view model's sources.
 */
internal class MixlistSubmit(private val viewModel: MixlistViewModel, private val context: Context, private val newItems: MutableList<Any>, private val oldItems: List<Any>) {
    suspend operator fun invoke() {
        // New items are inserted into the mixlist source while the old items update the games
        // source, two different DAOs.
        viewModel.mixlistSource.getMixlistDao().insert(newItems)
        viewModel.gamesSource.getMixlistDao().update(oldItems)
    }
}
