/*
 * Event badge with all-or-nothing progress: it reports GOAL_STATE once completed and 0 before
 * that, against a goal of GOAL_STATE.
 */
package com.brinetia.brinetia.model.models.badge

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class EventBadge(data: JSONObject?) : Badge(data) {
    override fun getProgress(): Int {
        return if (isCompleted) GOAL_STATE else 0
    }

    override fun getGoal(): Int {
        return GOAL_STATE
    }

    /**
     * Returns the raw progress, which is a 0–1 fraction only while GOAL_STATE is 1.
     */
    override val percentageComplete: Float
        get() = getProgress().toFloat()

    val isChatBadge: Boolean
        get() = JSONParser.parseJSONInteger(progressGoal, "chat") > 0

    companion object {
        var GOAL_STATE = 1
        var EVENT_CHAT = "chat"
    }
}
