/*
 * Reads the nested "user" object from a server reply into a User; as a function type, it is what
 * parseResponse is given.
 */
package com.brinetia.brinetia.api.apis.user

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.user.User

import org.json.JSONObject

internal object UserParser : ((JSONObject) -> User?) {

    override fun invoke(json: JSONObject): User? {
        val userObject = JSONParser.parseJSONObject(json, "user")
        return if (userObject == null) null else User(userObject)
    }

}
