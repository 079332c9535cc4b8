/*
 * Wraps a badge whose progress and goal are both the "stage" integer, read from the inherited
 * progress objects during init.
 */
package com.brinetia.brinetia.model.models.badge

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class TimeStageBadge(data: JSONObject?) : Badge(data) {
    // variables
    private val progressStage: Int
    private val goalStage: Int
    override fun getGoal(): Int
        = goalStage
    /**
     * The fraction of stages reached, for example 2 of 5 gives 0.4.
     */
    override val percentageComplete: Float
        get() = getProgress().toFloat() / getGoal()
    override fun getProgress(): Int
        = progressStage

    init {
        progressStage = JSONParser.parseJSONInteger(progressStatus, "stage")
        goalStage = JSONParser.parseJSONInteger(progressGoal, "stage")
    }
}
