/*
 * Holds one campaign parsed from JSON and applies it to a multiplier. Missing JSON fields fall
 * back to the parser defaults, with start and end defaulting to 0, so such a campaign is never
 * valid. getAdjustedMultiplier picks set, add or multiply by type, then rounds down to a half
 * step. isValid checks both bounds inclusively, while isOver looks only at the end time.
 */
package com.brinetia.brinetia.campaigns

import com.brinetia.brinetia.stringutils.JSONParser
import java.io.Serializable
import kotlin.math.floor
import org.json.JSONObject

class Campaign constructor(jsonCampaign: JSONObject, val isGlobal: Boolean) : Serializable {
    var campID = ""
    var campTitle = ""
    var campExplanation = ""
    var type: String = ""
    var start: Long = 0
    var end: Long = 0
    var mod = 0.0

    init {
        this.campID = JSONParser.parseJSONString(jsonCampaign,"camp_id")
        this.campTitle = JSONParser.parseJSONString(jsonCampaign,"title")
        this.campExplanation = JSONParser.parseJSONString(jsonCampaign,"explanation")
        this.type = JSONParser.parseJSONString(jsonCampaign,"type")
        this.start = JSONParser.parseJSONLong(jsonCampaign,"start", 0)
        this.end = JSONParser.parseJSONLong(jsonCampaign,"end", 0)
        this.mod = JSONParser.parseJSONDouble(jsonCampaign,"mod")
    }

    fun getAdjustedMultiplier(multiplier: Double): Double {
        var adjustedMultiplier = multiplier
        // An unrecognised type leaves the multiplier unchanged, but the result is still rounded
        // below.
        when (type) {
            TYPE_SET -> adjustedMultiplier = mod
            TYPE_ADDITON -> adjustedMultiplier += mod
            TYPE_MULTIPLICATION -> adjustedMultiplier *= mod
        }

        // Rounds down to a multiple of 0.5, e.g. multiplier 1.5 with unit_plus and mod 0.3 gives
        // 1.8, floor(3.6) = 3, and 3 / 2 = 1.5.
        return floor(adjustedMultiplier * 2.0) / 2.0
    }

    fun isOver(): Boolean {
        // This is true once the end time is reached, even if the start time was never reached.
        return timeRemaining() <= 0
    }

    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        return start <= now && end >= now
    }

    fun timeRemaining(): Long {
        return end - System.currentTimeMillis()
    }

    companion object {
        const val TYPE_SET = "unit_set"
        const val TYPE_ADDITON = "unit_plus"
        const val TYPE_MULTIPLICATION = "unit_x"
    }
}
