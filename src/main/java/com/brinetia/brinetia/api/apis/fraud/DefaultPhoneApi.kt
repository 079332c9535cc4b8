/*
 * Makes one suspend request per method through CoroutineCommunicationWrapper, a GET for phone info
 * and PUTs for the number and the code. Each method then maps the response with parseResponse,
 * taking the phoneInfo object out of the body. When that object is missing, an empty JSONObject is
 * returned in its place, so a successful result never holds null.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import org.json.JSONObject

/**
 * Default impl of PhoneApi, that uses CoroutineCommunicationWrapper to make suspend API calls
 * @param context The Android context
 */
class DefaultPhoneApi(private val context: Context) : PhoneApi {

    override suspend fun getPhoneInformation(): ResultWrapper<JSONObject> {
        val params = BrinetiaParams()

        val response = CoroutineCommunicationWrapper.suspendGet(
            "phone/info",
            context,
            params
        )

        return response.parseResponse {
            // If parseJSONObject gives null, an empty object is returned instead, so callers
            // cannot tell a missing phoneInfo from an empty one.
            JSONParser.parseJSONObject(it, "phoneInfo") ?: JSONObject()
        }
    }

    /**
     * Sends the number and its country together as one PUT.
     */
    override suspend fun sendPhoneNumber(
        phoneNumber: String,
        phoneCountry: String
    ): ResultWrapper<JSONObject> {
        val params = BrinetiaParams()
        params.put("phoneNumber", phoneNumber)
        params.put("phoneCountry", phoneCountry)

        val response = CoroutineCommunicationWrapper.suspendPut(
            "phone/number",
            context,
            params
        )

        return response.parseResponse {
            JSONParser.parseJSONObject(it, "phoneInfo") ?: JSONObject()
        }
    }

    /**
     * Sends the number and country again alongside the code, rather than relying on an earlier
     * sendPhoneNumber call.
     */
    override suspend fun sendPhoneVerificationCode(
        phoneNumber: String,
        phoneCountry: String,
        verificationCode: String
    ): ResultWrapper<JSONObject> {
        val params = BrinetiaParams()
        params.put("phoneNumber", phoneNumber)
        params.put("phoneCountry", phoneCountry)
        params.put("verificationCode", verificationCode)

        val response =
            CoroutineCommunicationWrapper.suspendPut(
                "phone/code",
                context,
                params
            )

        return response.parseResponse {
            JSONParser.parseJSONObject(it, "phoneInfo") ?: JSONObject()
        }
    }
}
