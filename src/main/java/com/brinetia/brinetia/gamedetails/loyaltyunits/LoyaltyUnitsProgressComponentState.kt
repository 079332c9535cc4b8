/*
 * Holds ready-formatted text and an icon resource for LoyaltyUnitsProgressComponent.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import androidx.annotation.DrawableRes

data class LoyaltyUnitsProgressComponentState(
    val currentLoyaltyUnits: String = "",
    val progressText: String = "",
    @DrawableRes val imageDrawable: Int = 0
)
