/*
 * Reads the optional fac and sac strings from a JSON reply into a Pair, in that order.
 */
package com.brinetia.brinetia.api.apis.fraud

import org.json.JSONObject

import com.brinetia.common.util.json.JSONParser.parseJSONStringNullable

internal object FaceKeysMapper : (JSONObject) -> Pair<String?, String?> {
  override fun invoke(json: JSONObject): Pair<String?, String?> {
    return Pair(parseJSONStringNullable(json, "fac"), parseJSONStringNullable(json, "sac"))
  }
}
