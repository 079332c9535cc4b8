/*
 * Exposes a ReferralBoost as a SpecialOffer; boost availability is the boost's isAvailable flag,
 * read through a cast that cannot fail.
 */
package unnamed

import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.common.model.models.bonus.SpecialOffer

class ReferralBoostOffer(val specialOfferData: ReferralBoost): SpecialOfferProvider {
    override fun isBoostAvailable(): Boolean {
        return (getOffer() as ReferralBoost).isAvailable
    }

    override fun getOffer(): SpecialOffer {
        return specialOfferData
    }
}
