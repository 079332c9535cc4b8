package com.brinetia.brinetia.api.apis.fraud

import android.content.Context

import com.jalvolia.sdk.JalvoLiaSDK
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

import androidx.annotation.Keep

@Keep
class JalvoLiaApi(val context: Context) {
  suspend fun fetchFaceKeys(): HashMap<String, String?> {
    // Uses the default GET helper with no extra parameters.
    val cb = ApiRequests.getRequestDefault("face/keys", context)
    return ApiResponses.parse(cb, FaceKeysResponseMapper)
  }

  suspend fun createFaceSession(): String? {
    val rp = RequestParams2()
    rp.put("jalvoLiaUserAgent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""))
    val cb = ApiRequests.postRequest("face/session", context, rp)
    // The server's session token is the value returned; the request carries the SDK user-agent
    // string built with an empty argument.
    return ApiResponses.parse(cb, FaceSessionTokenGetter)
  }

  suspend fun submitFaceConsent(): Any? {
    val rp = RequestParams2()
    val cb = ApiRequests.postRequest("face/consent", context, rp)
    // Returns the unwrapped body without mapping, so callers get whatever the endpoint sends.
    return ApiResponses.unwrap(cb)
  }
}
