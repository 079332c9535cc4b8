/*
 * Turns a JSON reply into a Triple: first the cs array as strings, kept in array order, then the
 * optional fac and sac strings.
 */
package com.brinetia.brinetia.api.apis.fraud

import org.json.JSONObject

import unnamed.JsonUtils.getJsonArray
import com.brinetia.common.util.json.JSONParser.parseJSONStringNullable

internal object ClickersMapper : (JSONObject) -> Triple<List<String>, String?, String?> {
  override fun invoke(json: JSONObject): Triple<List<String>, String?, String?> {
    val ary = getJsonArray("cs", json)
    val lst = ArrayList<String>()
    // An empty cs array gives an empty list, not null.
    for (i in 0 until ary.length()) {
      lst.add(ary.getString(i))
    }
    return Triple(
      first = lst,
      second = parseJSONStringNullable(json, "fac"),
      third = parseJSONStringNullable(json, "sac")
    )
  }
}
