/*
 * Renders the loyalty status header at the top of the history list. It builds the same three state
 * fields as LoyaltyHeaderHolder from the item's LoyaltyStatus and adds a fourth argument set to
 * true.
 */
package com.brinetia.brinetia.loyaltystatus

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import java.util.Locale

class LoyaltyHistoryHeaderHolder(private val rootView: View) :
    SimpleViewHolder<LoyaltyHistoryHeaderItem>(rootView) {
    private var headerComponent: LoyaltyStatusHeaderComponent? = null

    fun getView(): View {
        return rootView
    }

    override fun onBind(item: LoyaltyHistoryHeaderItem) {
        super.onBind(item)

        val context = item.context
        val status = item.status

        // Built lazily from the loyalty_status_header view on the first bind and kept for later
        // binds.
        if (headerComponent == null) {
            headerComponent = LoyaltyStatusHeaderComponent(
                rootView.findViewById(R.id.loyalty_status_header),
                false
            )
        }

        // Only the trailing true sets this state apart from the one LoyaltyHeaderHolder renders.
        headerComponent?.render(
            LoyaltyStatusHeaderComponentState(
                status.getCurrentStatusLocalized(context),
                status.getBonusUnitMultiplierWithX(context),
                status.endOfLoyaltyStatus.uppercase(Locale.getDefault()),
                true
            )
        )
    }
}
