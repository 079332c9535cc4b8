/*
 * Names the four status tiers, each tied to the string resource holding its display name.
 */
package com.brinetia.brinetia.loyaltystatus

import com.brinetia.brinetia.R

enum class LoyaltyStatusLevel(val resId: Int)
{
    BRONZE(R.string.loyalty_status_bronze),
    SILVER(R.string.loyalty_status_silver),
    GOLD(R.string.loyalty_status_gold),
    PLATINUM(R.string.loyalty_status_platinum)
}
