/*
 * Wraps a ReferralBoost as a SpecialOffer and keeps the default list check.
 */
package com.brinetia.common.model.models.bonus

class SpecialOfferReferral(
    override val specialOfferData: ReferralBoost
) : SpecialOffer
