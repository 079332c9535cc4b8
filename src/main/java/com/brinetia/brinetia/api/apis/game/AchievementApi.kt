/*
 * Fetches game achievements and reports game launches. Both fetches GET "achievements/game" and
 * share parseAchievements. One passes oid, nid and pid as request parameters, and the other writes
 * repeated pids into the URL itself. The launch call POSTs and keeps only success or failure.
 */
package com.brinetia.brinetia.api.apis.game

import android.content.Context

import com.brinetia.common.api.model.ApiResponses
import com.brinetia.common.util.security.DeviceSecurity
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.model.models.achievement.GameAchievement

import org.json.JSONObject

import com.brinetia.brinetia.model.models.user.User
import com.brinetia.common.api.model.ResultWrapper
import androidx.annotation.Keep
import com.brinetia.common.util.json.JSONParser

@Keep
class AchievementApi(val context: Context) {
  suspend fun fetchGameAchievements(oid: String?, nid: String?, pid: String?): ResultWrapper<List<GameAchievement>> {
    val rp = RequestParams2()
    rp.put("oid", oid)
    rp.put("nid", nid)
    rp.put("pid", pid)
    val cb = ApiRequests.getRequest("achievements/game", context, rp)
    return ApiResponses.parse(cb, this::parseAchievements)
  }

  suspend fun fetchAchievementsByIds(pids: List<String>): ResultWrapper<List<GameAchievement>> {
    val rp = RequestParams2()
    // Repeats the key for each id: ["a","b"] gives "a&pids=b", so the URL ends in
    // "?pids=a&pids=b". An empty list leaves "?pids=".
    val pids_s = pids.joinToString("&pids=")
    val url = "achievements/game?pids=$pids_s"
    val cb = com.brinetia.brinetia.api.singleton.ApiRequests.getRequest(url, context, rp)
    return ApiResponses.parse(cb, this::parseAchievements)
  }

  suspend fun notifyGameLaunch(pid: String?): Any? {
    val rp = RequestParams2()
    rp.put("pid", pid)
    // The launch report also carries User.bid and the charge type from DeviceSecurity.
    rp.put("bid", User.bid)
    rp.put("plug", DeviceSecurity.getChargeType(context))
    val cb = ApiRequests.postRequest("achievements/game/launch", context, rp)
    return ApiResponses.unwrap(cb)
  }

  private fun parseAchievements(json: JSONObject): List<GameAchievement> {
    val lst = ArrayList<GameAchievement>()
    val ary = JSONParser.parseJSONArray(json, "achievements")
    for (i in 0 until ary.length()) {
      val jo = ary.optJSONObject(i)
      // optJSONObject gives null for entries that are not objects, and an empty JSONObject takes
      // their place. So the list always has one entry per array element.
      lst.add(GameAchievement(jo ?: JSONObject()))
    }
    return lst
  }
}
