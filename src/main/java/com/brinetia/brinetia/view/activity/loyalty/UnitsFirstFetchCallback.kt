/*
 * Builds the first page of LoyaltyUnitsActivity. It adds a header made from the multiplier,
 * maxExtra, game name, gems flag and first item's total, then the items, and then hides the loader
 * and clears loading. An empty first page sets noMoreItems and adds an empty-state row.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsEmptyItem
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsAmountItem
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsHeaderItem

class UnitsFirstFetchCallback(
    private val activity: LoyaltyUnitsActivity,
    private val multiplier: Double,
    private val maxExtra: Int,
    private val gameName: String
) : Function1<List<LoyaltyUnitsAmountItem>, Unit> {

    override operator fun invoke(items: List<LoyaltyUnitsAmountItem>) {
        Analytics.logEvent("LOYALTY_UNITS_FIRST_FETCH_SUCCESS", Bundle().apply { putInt("NUM_LOYALTY_UNITS", items.size) }, activity)

        // The loyalty_gems flag is read once and passed to both the header and the empty row.
        val gemsEnabled = FeatureManager.checkEnabled("loyalty_gems")
        // The header's total comes only from the first item, or is 0 when the list is empty.
        activity.adapter.addLoyaltyUnitsItems(
            listOf(
                LoyaltyUnitsHeaderItem(
                    multiplier,
                    if (items.isEmpty()) 0 else items[0].total,
                    maxExtra,
                    gameName,
                    gemsEnabled
                )
            )
        )

        activity.adapter.addLoyaltyUnitsItems(items)

        activity.loader?.hide()
        activity.loading = false

        if (items.isEmpty()) {
            activity.noMoreItems = true
            activity.adapter.addLoyaltyUnitsItems(listOf(LoyaltyUnitsEmptyItem(gemsEnabled)))
        }
    }

}
