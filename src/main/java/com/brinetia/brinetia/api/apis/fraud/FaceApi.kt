/*
 * Calls the backend's face endpoints for one Context. Enrollment posts a JalvoLia session result
 * through CommunicationManager and reports to a callback. The key, session and consent calls
 * suspend through CoroutineCommunicationWrapper and turn each response into a ResultWrapper, via
 * parseResponse with FaceKeysParser or FaceSessionTokenParser, or via voidResponse. The methods
 * share no state besides the context.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context

import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSessionResult
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.common.api.model.voidResponse
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper

class FaceApi(private val context: Context) {

    fun enrollFace(sessionResult: JalvoLiaSessionResult, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams().apply {
            put("faceScan", sessionResult.faceScanBase64)
            // Only the first entry of each audit trail is sent, so both arrays must hold at least
            // one image.
            put("auditTrailImage", sessionResult.auditTrailCompressedBase64[0])
            put("lowQualityAuditTrailImage", sessionResult.lowQualityAuditTrailCompressedBase64[0])
            put("jalvoLiaUserAgent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(sessionResult.sessionId))
        }
        CommunicationManager.brinetiaPost("face/enroll", context, params, callback)
    }

    /**
     * The Triple holds prodKey, deviceKeyId and faceScanEncryptionKey, in FaceKeysParser's order.
     */
    suspend fun getFaceKeys(): ResultWrapper<Triple<String, String, String>> {
        val response = CoroutineCommunicationWrapper.suspendGet("face/keys", context)
        return response.parseResponse(FaceKeysParser)
    }

    suspend fun getFaceSession(): ResultWrapper<String> {
        val params = BrinetiaParams().apply {
            // The user agent is built here with an empty session id, while enrollFace passes the
            // session result's id.
            put("jalvoLiaUserAgent", JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""))
        }
        val response = CoroutineCommunicationWrapper.suspendPost("face/session", context, params)
        return response.parseResponse(FaceSessionTokenParser)
    }

    suspend fun recordFaceConsent(): ResultWrapper<Unit> {
        val response = CoroutineCommunicationWrapper.suspendPost("face/consent", context)
        return response.voidResponse()
    }

}
