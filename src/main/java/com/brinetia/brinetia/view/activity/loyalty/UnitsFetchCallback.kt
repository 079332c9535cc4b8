/*
 * Appends a later page of loyalty units to LoyaltyUnitsActivity. It logs the count, removes the
 * loading row and clears loading. An empty page sets noMoreItems so paging stops.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsItem

class UnitsFetchCallback(private val activity: LoyaltyUnitsActivity) :
    Function1<List<LoyaltyUnitsItem>, Unit> {

    override operator fun invoke(items: List<LoyaltyUnitsItem>) {
        Analytics.logEvent("LOYALTY_UNITS_FETCH_SUCCESS", Bundle().apply { putInt("NUM_LOYALTY_UNITS", items.size) }, activity)

        // The loading row added by UnitsNextPageTask is removed first, so it does not stay behind.
        activity.adapter.removeLoader()
        activity.adapter.addLoyaltyUnitsItems(items)
        activity.loading = false
        // For example, a page of 0 items marks the end of the list, while a page of 5 leaves
        // paging on.
        if (items.isEmpty()) {
            activity.noMoreItems = true
        }
    }

}
