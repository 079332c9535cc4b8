/*
 * Action that shows a BoostTimerViewHolder's more-games text and removes its boost layout from the
 * layout.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View

internal class ShowSuggestionsAction(private val holder: BoostTimerViewHolder) : () -> Unit {
    override fun invoke() {
        holder.moreGamesText.visibility = View.VISIBLE
        holder.boostLayout.visibility = View.GONE
    }
}
