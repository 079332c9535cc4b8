package unnamed

import java.io.Serializable
import androidx.annotation.Keep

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
