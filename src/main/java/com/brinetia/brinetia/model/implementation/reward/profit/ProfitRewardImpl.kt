/*
 * Builds a profit reward from JSON. Shared fields come from a RewardInitializerImpl and are copied
 * over. The profit-specific criteria texts, affiliate link, minimum age and redeemed flag are
 * parsed directly from the same JSONObject. The minimum age is replaced by 13 whenever the parsed
 * value is not positive.
 */
package com.brinetia.brinetia.model.implementation.reward.profit

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.RewardInitializerImpl
import com.brinetia.brinetia.model.interfaces.reward.RewardInitializer
import com.brinetia.brinetia.model.interfaces.reward.WithProfitReward
import java.io.Serializable
import org.json.JSONObject

class ProfitRewardImpl(jsonReward: JSONObject) : WithProfitReward, Serializable, RewardInitializer {

    private val initializer = RewardInitializerImpl(jsonReward)

    override val brand = initializer.brand

    override val privateTitle = initializer.privateTitle

    override val privateDesc = initializer.privateDesc

    override val terms = initializer.terms

    override val subdesc =initializer.subdesc

    override val listPrice = initializer.listPrice

    override val isAvatar = initializer.isAvatar

    override val color = initializer.color

    override val lightColor = initializer.lightColor

    override val imgUrl = initializer.imgUrl

    override val addSuffix = initializer.addSuffix

    override val usesGems = initializer.usesGems

    override val kind = initializer.kind

    override val button = initializer.button

    override val units = initializer.units

    override val sku = initializer.sku

    override val subtitle = initializer.subtitle

    override val criteriaCard : String = JSONParser.parseJSONString(jsonReward, "criteriaCard")

    override val criteriaDialog : String = JSONParser.parseJSONString(jsonReward, "criteriaDialog")

    override val affiliateLink : String = JSONParser.parseJSONString(jsonReward, "affiliateLink")

    /**
     * This is passed 0 as the default value. The minAge getter below turns any value of 0 or less
     * into 13: for example, 18 stays 18, while 0 or -5 becomes 13.
     */
    private val minAgeValue: Int = JSONParser.parseJSONIntegerWithDef(jsonReward, "minAge", 0)

    /**
     * Starts from the JSON "redeemed" key, with false passed as the default. It is a var, so it
     * can change after construction.
     */
    override var isProfitRewardPurchased = JSONParser.parseJSONBooleanWithDefault(jsonReward, "redeemed", false)

    // 13 will be our default minimum age
    override val minAge
        get() = if (minAgeValue > 0) minAgeValue else 13

    companion object
}
