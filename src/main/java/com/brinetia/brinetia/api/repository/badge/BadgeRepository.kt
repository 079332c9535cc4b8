/*
 * Turns a JSON badge object into a concrete Badge subclass. It reads the integer "type" field and
 * passes the whole object to the chosen subclass constructor, which parses the remaining fields.
 */
package com.brinetia.brinetia.api.repository.badge

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.models.badge.EventBadge
import com.brinetia.brinetia.model.models.badge.InAppEventBadge
import com.brinetia.brinetia.model.models.badge.TimeBadge
import com.brinetia.brinetia.model.models.badge.TimeConditionBadge
import com.brinetia.brinetia.model.models.badge.TimeStageBadge
import org.json.JSONObject

class BadgeRepository {

    /**
     * The type codes map one-to-one to subclasses. For example, a "type" of 2 builds a
     * TimeConditionBadge, and 3 builds an InAppEventBadge.
     */
    fun constructBadge(jsonBadge: JSONObject): Badge {
        // Any other type value falls back to EventBadge
        return when (JSONParser.parseJSONInteger(jsonBadge, "type")) {
            0 -> TimeBadge(jsonBadge)
            1 -> TimeStageBadge(jsonBadge)
            2 -> TimeConditionBadge(jsonBadge)
            3 -> InAppEventBadge(jsonBadge)
            else -> EventBadge(jsonBadge)
        }
    }
}
