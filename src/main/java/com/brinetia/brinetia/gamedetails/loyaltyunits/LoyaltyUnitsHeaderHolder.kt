/*
 * Binds the loyalty units header. A progress component shows the formatted current amount with
 * renderer subtext and a drawable, and an expandable description takes its texts from the same
 * renderer. Both components are created on the first bind and reused by later binds of the same
 * holder, so their views are looked up only once.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.view.View
import android.view.ViewGroup
import com.brinetia.brinetia.R
import com.brinetia.brinetia.components.ExpandableDescriptionComponent
import com.brinetia.brinetia.components.ExpandableDescriptionComponentState
import com.brinetia.brinetia.viewModel.renderer.game.GameDetailsLoyaltyRenderer
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import java.text.NumberFormat

class LoyaltyUnitsHeaderHolder(
    val view: View
) : SimpleViewHolder<LoyaltyUnitsHeaderItem>(view) {

    private var progressComponent: LoyaltyUnitsProgressComponent? = null
    private var descriptionComponent: ExpandableDescriptionComponent? = null

    override fun onBind(item: LoyaltyUnitsHeaderItem) {
        super.onBind(item)

        if (progressComponent == null)
            progressComponent = LoyaltyUnitsProgressComponent(view.findViewById<ViewGroup>(R.id.loyalty_units_header))

        val renderer = GameDetailsLoyaltyRenderer(
            view.context,
            item.multiplier,
            item.max,
            item.gameName,
            item.useGems,
        )

        // NumberFormat.getInstance uses the default locale, so 12345 renders as 12,345 in US
        // English.
        progressComponent?.apply {
            render(
                LoyaltyUnitsProgressComponentState(
                    NumberFormat.getInstance().format(item.current),
                    renderer.getLoyaltyUnitsActivityHeaderSubtext(),
                    renderer.getLoyaltyUnitsActivityDrawable(),
                )
            )
        }

        // The last flag is true only when the current amount is exactly 0.
        val description = ExpandableDescriptionComponentState(
            renderer.getLoyaltyUnitsActivityDescTitle(),
            renderer.getLoyaltyUnitsActivityDescMainText(),
            renderer.getLoyaltyUnitsActivityDescSubText(),
            (item.current == 0),
        )


        // Lazy creation keeps one component per holder instead of rebuilding it on each bind.
        if (descriptionComponent == null) {
            descriptionComponent =
                ExpandableDescriptionComponent(view.findViewById<ViewGroup>(R.id.loyalty_units_description))
        }
        descriptionComponent?.apply {
            render(description)
        }
    }

}
