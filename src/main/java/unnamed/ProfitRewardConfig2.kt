/*
 * Builds a profit reward's settings from one JSON object. The constructor reads a redeemed flag, a
 * minimum age and three text fields, and the offer details come from a JsonOfferInfo built on the
 * same object. The redeemed flag is the only mutable state: markRedeemed sets it to true and
 * isRewardPurchased reports it.
 */
package unnamed

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject
import com.brinetia.brinetia.model.models.reward.ProfitReward

/**
 * Profit reward settings read from a JSON object.
 */
class ProfitRewardConfig2(json: JSONObject?) : ProfitReward, Serializable, OfferInfo by JsonOfferInfo(json) {
    override fun getMinAge(): Int {
        // Any stored age of zero or below falls back to MIN_AGE. For example, 0 gives 13 and 16
        // gives 16.
        return if (minAge > 0) minAge else MIN_AGE
    }

    override fun isRewardPurchased(): Boolean {
        return isProfitRewardPurchased
    }
    override fun getCriteriaCard(): String {
        return criteriaCard
    }
    override fun getCriteriaDialog(): String {
        return criteriaDialog
    }
    override fun getAffiliateLink(): String {
        return affiliateLink
    }

    override fun markRedeemed() {
        isProfitRewardPurchased = true
    }

    companion object {
        private const val MIN_AGE: Int = 13
    }

    /**
     * Assigned in the init block's finally clause, so it is set even when reading the redeemed key
     * fails.
     */
    private var isProfitRewardPurchased: Boolean
    private val minAge: Int
    private val affiliateLink: String
    private val criteriaDialog: String
    private val criteriaCard: String

    init {
        var purchased = false
        // getBoolean throws JSONException when the redeemed key is missing or not a boolean. That
        // exception is swallowed, so the flag stays false.
        try {
            purchased = json!!.getBoolean("redeemed")
        } catch (ignored: JSONException) {
        } finally {
            isProfitRewardPurchased = purchased
        }
        minAge = JsonUtils.optInt(0, "minAge", json)
        criteriaCard = JsonUtils.getStringOrEmpty(json, "criteriaCard")
        criteriaDialog = JsonUtils.getStringOrEmpty(json, "criteriaDialog")
        affiliateLink = JsonUtils.getStringOrEmpty(json, "affiliateLink")
    }
}
