/*
 * Calls three face endpoints through ApiRequests, and each returns a ResultWrapper. A GET of
 * "face/keys" is parsed into three strings, a POST to "face/session" is parsed into a token
 * string, and a POST to "face/consent" keeps only success or failure.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context

import com.jalvolia.sdk.JalvoLiaSDK
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

import androidx.annotation.Keep

@Keep
class JalvoLiaApi(val context: Context) {
  suspend fun fetchFaceKeys(): ResultWrapper<Triple<String, String, String>> {
    val cb = ApiRequests.getRequestDefault("face/keys", context)
    return ApiResponses.parse(cb, FaceKeysParser)
  }

  suspend fun createFaceSession(): ResultWrapper<String> {
    val rp = RequestParams2()
    // The session request carries only the user agent string that the SDK builds from an empty
    // argument.
    rp.put("jalvoLiaUserAgent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""))
    val cb = ApiRequests.postRequest("face/session", context, rp)
    return ApiResponses.parse(cb, FaceSessionTokenParser)
  }

  suspend fun submitFaceConsent(): ResultWrapper<Unit> {
    val rp = RequestParams2()
    val cb = ApiRequests.postRequest("face/consent", context, rp)
    // Only success or failure is returned; the body is dropped.
    return ApiResponses.unwrap(cb)
  }
}
