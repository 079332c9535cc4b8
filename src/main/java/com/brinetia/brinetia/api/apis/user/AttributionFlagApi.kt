/*
 * Reports an attribution flag and its timestamp to the server with a GET request and returns only
 * success or failure.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import org.json.JSONObject
import androidx.annotation.Keep
import com.brinetia.common.api.model.ResultWrapper

@Keep
class AttributionFlagApi(val context: Context) {
    suspend fun sendAttributionFlag(flag: String?, ts: Long): ResultWrapper<Unit> {
        val params = RequestParams2().apply {
            // flag may be null and is handed to put as is, and ts is sent without any unit
            // conversion.
            put("flag", flag)
            put("ts", ts)
        }
        return ApiRequests.getRequest("attribution/flag", context, params)
            .run(ApiResponses::unwrap)
    }
}
