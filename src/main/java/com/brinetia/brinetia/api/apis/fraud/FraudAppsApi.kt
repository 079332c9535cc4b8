/*
 * Sends and fetches auto-clicker data at the "user/cs" endpoint for one Context. A POST adds one
 * entry, and a GET returns the list under "cs", and each reply is parsed into a ResultWrapper by
 * its matching parser.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper

class FraudAppsApi(private val context: Context) {

    suspend fun addAutoClicker(clicker: String): ResultWrapper<Pair<String, String>> {
        val params = BrinetiaParams().apply {
            add("ac", clicker)
        }
        val response = CoroutineCommunicationWrapper.suspendPost("user/cs", context, params)
        // This reply is read only as the "fac" and "sac" pair, without the list.
        return response.parseResponse(AutoClickerKeysParser)
    }

    suspend fun getAutoClickerInfo(): ResultWrapper<Triple<List<String>, String, String>> {
        val params = BrinetiaParams()
        val response = CoroutineCommunicationWrapper.suspendGet("user/cs", context, params)
        return response.parseResponse(AutoClickerInfoParser)
    }

}
