package com.brinetia.brinetia.api.apis.fraud

import org.json.JSONObject
import unnamed.getStringOrEmpty

internal val DeviceKeysParser = { json: JSONObject ->
    val prodKey = json.getStringOrEmpty("prodKey")
    val deviceKeyId = json.getStringOrEmpty("deviceKeyId")
    val faceScanEncryptionKey = json.getStringOrEmpty("faceScanEncryptionKey")

    Triple(prodKey, deviceKeyId, faceScanEncryptionKey)
}
