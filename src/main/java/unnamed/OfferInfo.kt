package unnamed

/**
 * Supertype of ProfitRewardConfig2, with the members ProfitRewardConfig2 overrides.
 */
abstract class OfferInfo {
    abstract fun getMinAge(): Int
    abstract fun isRewardPurchased(): Boolean
    abstract fun getCriteriaCard(): String
    abstract fun getCriteriaDialog(): String
    abstract fun getAffiliateLink(): String
    abstract fun markRedeemed(): Unit
}
