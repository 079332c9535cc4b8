package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher
import com.brinetia.brinetia.component.listener.OneTimeClickListener

internal class GameDetailClickListener(private val viewHolder: GameDetailsViewHolder) : (@ParameterName(name = "view") View) -> Unit {
    /**
     * Same launch as the action button, but triggered from the detail area.
     */
    override fun invoke(p1: View) {
        GameLauncher(false).launchGame(viewHolder.itemView.context, viewHolder.game)
        OneTimeClickListener.reset(p1)
    }
}
