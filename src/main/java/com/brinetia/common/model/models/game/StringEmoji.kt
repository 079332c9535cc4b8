/*
 * Reads the text and emoji fields from a JSON object, which may be null, when constructed.
 */
package com.brinetia.common.model.models.game

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class StringEmoji(data: JSONObject?) {
    var text: String = JSONParser.parseJSONString(data, "text")
    var emoji: String = JSONParser.parseJSONImageString(data, "emoji")
}
