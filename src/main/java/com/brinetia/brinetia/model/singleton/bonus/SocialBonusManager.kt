/*
 * Holds the social-media bonus items parsed from a JSON array in a process-wide list. Callers get
 * a read-only copy of that list.
 */
package com.brinetia.brinetia.model.singleton.bonus

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.bonus.SocialBonusItem
import org.json.JSONArray

/**
 * This singleton represents all the bonus received on relation with social
 * media
 */
object SocialBonusManager {
    private val bonusList = ArrayList<SocialBonusItem>()
    fun clear() {
        bonusList.clear()
    }

    /**
     * Returns a copy, so a caller's list does not change when a later parse happens.
     */
    val bonuses: List<SocialBonusItem>
        get() = bonusList.toList()

    fun parseBonuses(data: JSONArray?) {
        // Null or empty input returns early and leaves the previous bonuses in place instead of
        // clearing them.
        if (data == null || data.length() == 0) {
            return
        }
        clear()
        for (i in 0 until data.length()) {
            // Entries that fail to parse as an object or as an item are skipped silently.
            JSONParser.parseJSONObject(data, i)?.let {
                SocialBonusItem.getSocialBonusItem(it)?.let {code ->
                    bonusList.add(code)
                }
            }
        }
    }
}
