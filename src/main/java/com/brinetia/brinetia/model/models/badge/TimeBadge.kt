/*
 * Time-played badge whose progress and goal are the "t_played" integers read from the status and
 * goal objects.
 */
package com.brinetia.brinetia.model.models.badge

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class TimeBadge(data: JSONObject?) : Badge(data) {
    private val progress: Int
    private val goal: Int
    override fun getProgress(): Int {
        return progress
    }

    override fun getGoal(): Int {
        return goal
    }

    /**
     * Uses float division, so a goal of 0 gives Infinity or NaN instead of throwing.
     */
    override val percentageComplete: Float
        get() = progress.toFloat() / goal

    init {
        progress = JSONParser.parseJSONInteger(progressStatus, "t_played")
        goal = JSONParser.parseJSONInteger(progressGoal, "t_played")
    }
}
