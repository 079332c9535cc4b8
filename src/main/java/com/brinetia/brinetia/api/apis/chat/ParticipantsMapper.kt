/*
 * Adapts GameRoomApi.parseUsers into a JSONObject-to-users function by reading the response's
 * participants array, for parseResponse.
 */
package com.brinetia.brinetia.api.apis.chat

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.user.User

import org.json.JSONObject

class ParticipantsMapper(private val api: GameRoomApi): ((JSONObject) -> List<User>) {

    override fun invoke(json: JSONObject): List<User> {
        return api.parseUsers(JSONParser.parseJSONArray(json, "participants"))
    }
}
