package com.brinetia.brinetia.api.repository.submitAppeal

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.common.api.model.ResultWrapper
import org.json.JSONObject

/**
 * The ban-appeal calls of AppealRepository: the state of the user's appeal, and sending one (its
 * reason, the user's description and the reason the account was blocked for).
 */
class AppealApi(val context: Context) {

    suspend fun fetchDefaultStatus(): ResultWrapper<JSONObject> {
        return CoroutineCommunicationWrapper.suspendGet("user/appeal", context)
    }

    suspend fun fetchStatusFor(reason: String, description: String, blockedReason: Int): ResultWrapper<JSONObject> {
        val params = BrinetiaParams()
        params.add("reason", reason)
        params.add("description", description)
        params.put("blockedReason", blockedReason)
        return CoroutineCommunicationWrapper.suspendPost("user/appeal", context, params)
    }
}
