/*
 * Removes the dimmer from layout, then rebinds every games list row if an adapter is set.
 */
package com.brinetia.brinetia.view.views.game

import android.view.View

internal class DimmerHideAction(
    private val dimmerView: View,
    private val gamesView: GamesView
) : Function0<Unit> {
    override operator fun invoke() {
        dimmerView.visibility = View.GONE
        gamesView.recyclerView.adapter?.notifyDataSetChanged()
    }
}
