package com.brinetia.brinetia.view.activity.loyalty

import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsItem
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager

class UnitsNextPageTask(
    private val activity: LoyaltyUnitsActivity,
    private val gamePid: String
) : Function0<Unit> {

    override operator fun invoke() {
        // The labelled runs let both callbacks be passed below as this@fetchCallback and
        // this@errorCallback.
        UnitsFetchCallback(activity).run fetchCallback@{
            UnitsPageErrorCallback(activity).run errorCallback@{
                // Stops overlapping requests and any request after an empty page.
                if (activity.loading || activity.noMoreItems) return
                activity.loading = true

                // Continue from the cursor of the last loaded unit, or from the start
                LoyaltyUnitsManager.fetchLoyaltyUnits(
                    activity,
                    gamePid,
                    activity.adapter.getOldestLoyaltyUnitsAmountItem()?.ts ?: 0L,
                    this@fetchCallback,
                    this@errorCallback
                )

                // The loading row is added after the request is sent. UnitsFetchCallback removes
                // it.
                activity.adapter.addLoader(object : LoyaltyUnitsItem(0) {
                    override val isLoader: Boolean get() = true
                })
            }
        }
    }
}
