/*
 * Pulls the "faceSessionToken" string out of a JSON response, and FaceApi.getFaceSession passes it
 * to parseResponse.
 */
package com.brinetia.brinetia.api.apis.fraud

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

internal object FaceSessionTokenParser: (JSONObject) -> String {

    override fun invoke(json: JSONObject): String
        = JSONParser.parseJSONString(json, "faceSessionToken")

}
