/*
 * Singleton WithProfitReward whose text fields, zero minimum age and purchase flag are constants.
 */
package com.brinetia.brinetia.model.implementation.reward.defaultVersions

import com.brinetia.brinetia.model.interfaces.reward.WithProfitReward
import java.io.Serializable

object ProfitRewardNoOpImpl : WithProfitReward, Serializable {
    override val criteriaCard: String = ""
    override val criteriaDialog: String = ""
    override val minAge: Int = 0
    override val affiliateLink: String = ""
    /**
     * This is a var on a singleton object, so any write to it is seen by every user of this
     * object.
     */
    override var isProfitRewardPurchased: Boolean = false
}
