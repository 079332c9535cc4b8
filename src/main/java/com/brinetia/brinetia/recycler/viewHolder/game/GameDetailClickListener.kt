package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import unnamed.GameLauncher
import unnamed.ViewClickRegistry

internal class GameDetailClickListener(private val viewHolder: GameDetailsViewHolder) : (@ParameterName(name = "view") View) -> Unit {
    /**
     * Same launch as the action button, but triggered from the detail area.
     */
    override fun invoke(p1: View) {
        GameLauncher(viewHolder.itemView.context, viewHolder.game).launch()
        ViewClickRegistry.onViewClicked(p1)
    }
}
