/*
 * Benefit row item that always passes view type 1 to its base class.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.model.models.loyalty.LoyaltyBenefit

class LoyaltyBenefitListItem(val context: Context, val benefit: LoyaltyBenefit): LoyaltyBenefitItem(1)
