package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import unnamed.GameLauncher
import unnamed.ViewClickRegistry

internal class GameActionClickListener(private val viewHolder: GameDetailsViewHolder) : (@ParameterName(name = "view") View) -> Unit {
    /**
     * Launches the holder's current game using the item view's context, then records the click.
     */
    override fun invoke(p1: View) {
        GameLauncher(viewHolder.itemView.context, viewHolder.game).launch()
        ViewClickRegistry.onViewClicked(p1)
    }
}
