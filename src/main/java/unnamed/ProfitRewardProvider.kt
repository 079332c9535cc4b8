package unnamed

/**
 * Supertype of ProfitRewardConfig, with the members ProfitRewardConfig overrides.
 */
interface ProfitRewardProvider {
    fun markProfitRewardPurchased(): Unit
    fun getMinAge(): Int
    fun getCriteriaDialog(): String
    fun getCriteriaCard(): String
    fun getAffiliateLink(): String
    fun hasPurchasedProfitReward(): Boolean
}
