/*
 * Holds a text and an image string read from the optional JSON object's text and emoji keys.
 */
package com.brinetia.brinetia.mixlist.gamelists

import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject

class StringEmoji(jo: JSONObject?) {

    var text: String = JSONParser.parseJSONString(jo, "text")
    var emoji: String = JSONParser.parseJSONImageString(jo, "emoji")

}
