package com.brinetia.common.model.models.bonus

/**
 * The time window of a special offer (a game campaign or a referral boost).
 */
interface SpecialOfferData {
    fun duration(): Long
    fun isValid(): Boolean
    fun timeRemaining(): Long
}
