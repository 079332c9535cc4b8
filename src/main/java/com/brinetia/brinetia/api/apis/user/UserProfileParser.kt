/*
 * Parses a profile response by building a User from its "user" object, returning null when
 * getObject finds none.
 */
package com.brinetia.brinetia.api.apis.user

import org.json.JSONObject
import unnamed.JsonUtils
import com.brinetia.brinetia.model.models.user.User

object UserProfileParser : (JSONObject) -> User? {
    override fun invoke(json: JSONObject): User? =
        JsonUtils.getObject("user", json)?.run(::User)
}
