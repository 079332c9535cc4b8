/*
 * Defines an offer whose place in a list depends, by default, on whether its data is valid, plus
 * constants naming the boost kinds.
 */
package com.brinetia.common.model.models.bonus

interface SpecialOffer {
    val specialOfferData: SpecialOfferData
    fun shouldBeInList(): Boolean = specialOfferData.isValid()

    companion object {
        const val PAID_BOOST_TYPE = "paidBoost"
        const val UNPAID_BOOST_TYPE = "unpaidBoost"
        const val SCHEDULED_REFERRAL_BOOST_TYPE = "scheduledReferralBoost"
        const val REFERRAL_BOOST_TYPE = "referralBoost"
    }
}
