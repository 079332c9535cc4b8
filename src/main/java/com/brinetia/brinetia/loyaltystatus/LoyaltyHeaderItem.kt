/*
 * Carries the context and loyalty status for LoyaltyHeaderHolder, as benefit item type 0.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

class LoyaltyHeaderItem(
    val context: Context,
    val status: LoyaltyStatus
) : LoyaltyBenefitItem(0)
