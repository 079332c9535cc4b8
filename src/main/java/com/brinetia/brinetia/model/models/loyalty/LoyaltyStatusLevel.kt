/*
 * Maps each loyalty status level to the string resource for its localized name, used by
 * LoyaltyStatus.parseStatusLevel.
 */
package com.brinetia.brinetia.model.models.loyalty

import com.brinetia.brinetia.R

/**
 * "bronze", "silver", "gold", "platinum"
 */
@Suppress("unused")
enum class LoyaltyStatusLevel(val resId: Int) {
    BRONZE(R.string.loyalty_status_bronze),
    SILVER(R.string.loyalty_status_silver),
    GOLD(R.string.loyalty_status_gold),
    PLATINUM(R.string.loyalty_status_platinum),
}
