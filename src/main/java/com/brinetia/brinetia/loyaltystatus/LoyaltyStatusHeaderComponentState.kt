/*
 * Input for `LoyaltyStatusHeaderComponent.render`, defaulting to bronze, empty texts and no
 * divider.
 */
package com.brinetia.brinetia.loyaltystatus

data class LoyaltyStatusHeaderComponentState(
    val statusLevel: String = "bronze",
    val unitMultiplier: String = "",
    val endOfBenefits: String = "",
    val showDivider: Boolean = false,
)
