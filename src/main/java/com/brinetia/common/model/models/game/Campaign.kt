/*
 * Describes a campaign that changes a multiplier during a time window and acts as special offer
 * data. Validity and time remaining compare start and end against System.currentTimeMillis().
 * getAdjustedMultiplier applies mod according to type and rounds the result down to a multiple of
 * 0.5.
 */
package com.brinetia.common.model.models.game

import com.brinetia.common.model.models.bonus.SpecialOffer
import com.brinetia.common.model.models.bonus.SpecialOfferData
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.io.Serializable

class Campaign(
    var pid: String,
    var campID: String,
    var campTitle: String,
    var campExplanation: String,
    var type: String,
    var mod: Double,
    val start: Long,
    val end: Long,
    var sortValue: Float,
    var isGlobal: Boolean
) : Serializable, SpecialOfferData {

    /**
     * Missing start or end values fall back to 0, and sortValue is narrowed from Double to Float.
     */
    constructor(jsonCampaign: JSONObject, isGlobal: Boolean) : this(
        JSONParser.parseJSONString(jsonCampaign, "pid"),
        JSONParser.parseJSONString(jsonCampaign, "camp_id"),
        JSONParser.parseJSONString(jsonCampaign, "title"),
        JSONParser.parseJSONString(jsonCampaign, "explanation"),
        JSONParser.parseJSONString(jsonCampaign, "type"),
        JSONParser.parseJSONDouble(jsonCampaign, "mod"),
        JSONParser.parseJSONLong(jsonCampaign, "start", 0),
        JSONParser.parseJSONLong(jsonCampaign, "end", 0),
        JSONParser.parseJSONDouble(jsonCampaign, "sortValue").toFloat(),
        isGlobal
    )

    /**
     * Every campaign reports the paid boost type, whatever its type field holds.
     */
    val boostType: String = SpecialOffer.PAID_BOOST_TYPE

    /**
     * At exactly now == end, isOver and isValid are both true, because the remaining time is 0.
     */
    fun isOver(): Boolean {
        return timeRemaining() <= 0
    }

    override fun duration(): Long {
        return end - start
    }

    override fun isValid(): Boolean {
        val time = System.currentTimeMillis()
        return time <= end && start <= time
    }

    override fun timeRemaining(): Long {
        return end - System.currentTimeMillis()
    }

    fun getAdjustedMultiplier(multiplier: Double): Double {
        val newMultiplier =
            when (type) {
                TYPE_MULTIPLICATION -> multiplier * mod
                TYPE_SET -> mod
                TYPE_ADDITION -> multiplier + mod
                else -> multiplier
            }
        // Doubling, flooring and halving rounds down to a half step. For example, unit_x with
        // multiplier 1.5 and mod 1.5 gives 2.25, then 4.5, then 4, then 2.0. An unknown type still
        // gets this rounding.
        return newMultiplier.times(2).let(Math::floor).div(2)
    }

    companion object {
        const val TYPE_MULTIPLICATION = "unit_x"
        const val TYPE_SET = "unit_set"
        const val TYPE_ADDITION = "unit_plus"
    }
}
