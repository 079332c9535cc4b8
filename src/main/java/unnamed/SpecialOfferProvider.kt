package unnamed

import com.brinetia.common.model.models.bonus.SpecialOffer

/**
 * Supertype of ReferralBoostOffer, with the members ReferralBoostOffer overrides.
 */
interface SpecialOfferProvider {
    fun isBoostAvailable(): Boolean
    fun getOffer(): SpecialOffer
}
