/*
 * Maps a face keys JSON response to a Triple of prodKey, deviceKeyId and faceScanEncryptionKey, in
 * that order. As an object implementing the function type, it can be passed straight to
 * parseResponse.
 */
package com.brinetia.brinetia.api.apis.fraud

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

internal object FaceKeysParser: (JSONObject) -> Triple<String, String, String> {

    override fun invoke(json: JSONObject): Triple<String, String, String> {
        val prodKey = JSONParser.parseJSONString(json, "prodKey")
        val deviceKeyId = JSONParser.parseJSONString(json, "deviceKeyId")
        val faceScanEncryptionKey = JSONParser.parseJSONString(json, "faceScanEncryptionKey")
        return Triple(prodKey, deviceKeyId, faceScanEncryptionKey)
    }
}
