/*
 * Click handler that launches the row's game through GameLauncher(false) using the row's context,
 * then calls OneTimeClickListener.reset on the clicked view.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher
import com.brinetia.brinetia.component.listener.OneTimeClickListener

internal class GameActionClickListener(private val viewHolder: GameDetailsViewHolder) : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(p1: View) {
        GameLauncher(false).launchGame(viewHolder.itemView.context, viewHolder.game)
        OneTimeClickListener.reset(p1)
    }
}
