/*
 * Renders a loyalty status header through a LoyaltyStatusHeaderComponent, using three fields
 * derived from the item's LoyaltyStatus: the localized status name, the bonus multiplier and the
 * end of status uppercased in the default locale.
 */
package com.brinetia.brinetia.loyaltystatus

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import java.util.Locale

class LoyaltyHeaderHolder(private val rootView: View) : SimpleViewHolder<LoyaltyHeaderItem>(rootView) {
    private var headerComponent: LoyaltyStatusHeaderComponent? = null
    fun getView(): View {
        return rootView
    }

    override fun onBind(item: LoyaltyHeaderItem) {
        super.onBind(item)

        val context = item.context
        val status = item.status

        // The component is created on the first bind only and reused afterwards, so a rebind just
        // renders a new state.
        if (headerComponent == null) {
            headerComponent = LoyaltyStatusHeaderComponent(
                    rootView.findViewById(R.id.loyalty_status_header),
                    false)
        }

        headerComponent?.render(
            LoyaltyStatusHeaderComponentState(
                status.getCurrentStatusLocalized(context),
                status.getBonusUnitMultiplierWithX(context),
                status.endOfLoyaltyStatus.uppercase(Locale.getDefault())
            )
        )
    }
}
