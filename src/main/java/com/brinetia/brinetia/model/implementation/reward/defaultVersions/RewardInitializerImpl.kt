/*
 * Reads a reward's common fields out of a JSONObject once, at construction, through JSONParser
 * helpers keyed by short field names; button, units and subtitle are fixed constants rather than
 * parsed.
 */
package com.brinetia.brinetia.model.implementation.reward.defaultVersions

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.interfaces.reward.RewardInitializer
import java.io.Serializable
import org.json.JSONObject

class RewardInitializerImpl(jsonReward : JSONObject) :
        RewardInitializer, Serializable {

    override val brand = JSONParser.parseJSONString(jsonReward, "brand")

    override val privateTitle = JSONParser.parseJSONString(jsonReward, "title")

    override val privateDesc = JSONParser.parseJSONString(jsonReward, "description")

    override val subdesc: String = JSONParser.parseJSONString(jsonReward, "subd")

    override val terms = JSONParser.parseJSONString(jsonReward, "terms")

    override val listPrice = JSONParser.parseJSONInteger(jsonReward, "list_price")

    /**
     * The "avat" integer counts as an avatar flag only when it equals 1; 0, 2 or any other value
     * gives false.
     */
    override val isAvatar = JSONParser.parseJSONInteger(jsonReward, "avat") == 1

    override val color = JSONParser.parseJSONString(jsonReward, "col")

    override val lightColor = JSONParser.parseJSONString(jsonReward, "lcol")

    /**
     * The image key is read with parseJSONImageString, not the plain string helper used for the
     * other text fields.
     */
    override val imgUrl = JSONParser.parseJSONImageString(jsonReward, "img")

    override val addSuffix = JSONParser.parseJSONBoolean(jsonReward, "sfx")

    override val usesGems = JSONParser.parseJSONBoolean(jsonReward, "use_gems")

    /**
     * Not read from JSON, so every instance has the same button, units and subtitle values.
     */
    override val button = ""

    override val kind = JSONParser.parseJSONString(jsonReward, "kind")

    override val units = 0

    override val sku = JSONParser.parseJSONString(jsonReward, "sku")

    override val subtitle = ""

}
