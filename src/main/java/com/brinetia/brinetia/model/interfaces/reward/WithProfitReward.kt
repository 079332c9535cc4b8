/*
 * Profit reward fields; only the purchased flag is mutable, the rest are read-only.
 */
package com.brinetia.brinetia.model.interfaces.reward

interface WithProfitReward {
    var isProfitRewardPurchased: Boolean

    val affiliateLink: String
    val criteriaCard: String
    val criteriaDialog: String
    val minAge: Int
}
