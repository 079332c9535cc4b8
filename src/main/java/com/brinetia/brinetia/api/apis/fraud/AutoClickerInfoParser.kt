/*
 * Reads a JSON response into a Triple: the string list under "cs", then the "fac" and "sac"
 * strings.
 */
package com.brinetia.brinetia.api.apis.fraud

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

internal val AutoClickerInfoParser: (JSONObject) -> Triple<List<String>, String, String> = { json ->
    val clickerJsonArray = JSONParser.parseJSONArray(json, "cs")
    val clickerList = ArrayList<String>()

    for(i in 0 until clickerJsonArray.length()) {
        // Entries are copied by index, so the list keeps the response array's order.
        clickerList.add(clickerJsonArray.getString(i))
    }

    val fac = JSONParser.parseJSONString(json, "fac")
    val sac = JSONParser.parseJSONString(json, "sac")
    Triple(clickerList, fac, sac)
}
