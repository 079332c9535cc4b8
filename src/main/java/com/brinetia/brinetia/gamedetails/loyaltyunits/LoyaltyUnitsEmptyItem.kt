/*
 * Marks an empty loyalty units list as view type 3.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

class LoyaltyUnitsEmptyItem(val useGems: Boolean) : LoyaltyUnitsItem(
    3
)
