/*
 * Reacts to each referral boost value, null included, by building a fresh BonusUnitsAdapter,
 * storing it on the view and attaching it to the view's recycler when one exists.
 */
package com.brinetia.brinetia.view.views.bonus

import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.recycler.adapter.bonus.BonusUnitsAdapter

internal class BonusUnitsBoostHandler(
    private val bonusUnitsView: BonusUnitsView
) : Function1<ReferralBoost?, Unit> {
    override fun invoke(boost: ReferralBoost?) {
        bonusUnitsView.adapter = BonusUnitsAdapter(boost)
        bonusUnitsView.recyclerView?.adapter =  bonusUnitsView.adapter
    }
}
