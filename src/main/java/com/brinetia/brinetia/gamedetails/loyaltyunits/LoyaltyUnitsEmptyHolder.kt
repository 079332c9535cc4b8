/*
 * Binds the empty-state row for loyalty units activity by hiding the entry layout and showing a
 * message chosen by the renderer. Both visibilities are set on each bind, so a recycled view ends
 * up in the same state every time.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.viewModel.renderer.game.GameDetailsLoyaltyRenderer
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyUnitsEmptyHolder(
    val view: View
) : SimpleViewHolder<LoyaltyUnitsEmptyItem>(view) {

    private val entryContainer = view.findViewById<ViewGroup>(R.id.loyalty_units_entry)
    private val emptyText = view.findViewById<TextView>(R.id.empty)

    override fun onBind(item: LoyaltyUnitsEmptyItem) {
        super.onBind()

        entryContainer.visibility = View.GONE
        emptyText.visibility = View.VISIBLE

        // Only useGems changes the text here, because the other renderer arguments are fixed.
        GameDetailsLoyaltyRenderer(
            view.context,
            1.0,
            100,
            "placeholder",
            item.useGems,
        ).getLoyaltyUnitsActivityEmptyText().let { text -> emptyText.text = text }
    }
}
