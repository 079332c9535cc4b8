package unnamed

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Profit reward config with empty default values.
 */
@Keep
object ProfitRewardConfig : ProfitRewardProvider, Serializable {

    private val affiliateLink = ""

    /**
     * This lives in a singleton, so the flag is shared process-wide and never reset.
     */
    private var isProfitRewardPurchased = false

    /**
     * Marks the profit reward as purchased.
     */
    override fun markProfitRewardPurchased() {
        isProfitRewardPurchased = true
    }

    /**
     * Return min age for Profit Reward, always 0.
     */
    override fun getMinAge(): Int = 0

    /**
     * Criteria text is always empty, so callers get no dialog or card content.
     */
    override fun getCriteriaDialog(): String = ""

    override fun getCriteriaCard(): String = ""

    override fun getAffiliateLink(): String = affiliateLink

    override fun hasPurchasedProfitReward(): Boolean = isProfitRewardPurchased
}
