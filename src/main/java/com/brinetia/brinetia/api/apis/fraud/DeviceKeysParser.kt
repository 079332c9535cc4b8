/*
 * Reads prodKey, deviceKeyId and faceScanEncryptionKey from a JSON object through
 * JsonUtils.getStringOrEmpty and returns them as a Triple in that order.
 */
package com.brinetia.brinetia.api.apis.fraud

import org.json.JSONObject
import unnamed.JsonUtils

internal val DeviceKeysParser = { json: JSONObject ->
    val prodKey = JsonUtils.getStringOrEmpty(json, "prodKey")
    val deviceKeyId = JsonUtils.getStringOrEmpty(json, "deviceKeyId")
    val faceScanEncryptionKey = JsonUtils.getStringOrEmpty(json, "faceScanEncryptionKey")

    Triple(prodKey, deviceKeyId, faceScanEncryptionKey)
}
