/*
 * Passes the chosen level string unchanged to LoyaltyBenefitsActivity.updateTier.
 */
package com.brinetia.brinetia.view.activity.loyalty


class LevelSelectedCallback(private val activity: LoyaltyBenefitsActivity) :
    Function1<String, Unit> {

    override fun invoke(selectedLevel: String) = activity.updateTier(selectedLevel)
}
