/*
 * Reads the "fac" and "sac" strings from a JSON response into a Pair, in that order, for
 * FraudAppsApi.addAutoClicker.
 */
package com.brinetia.brinetia.api.apis.fraud

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

internal val AutoClickerKeysParser: (JSONObject) -> Pair<String, String> = { json ->
    val fac = JSONParser.parseJSONString(json, "fac")
    val sac = JSONParser.parseJSONString(json, "sac")
    fac to sac
}
