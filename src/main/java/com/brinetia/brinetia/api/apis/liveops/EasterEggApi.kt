/*
 * Suspending calls for the easter egg hunt: a GET fetches the current hunt, and a POST reports a
 * click with the egg's event and id. Both return a ResultWrapper rather than using a callback.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import org.json.JSONObject

class EasterEggApi(val context: Context) {

    suspend fun fetchEasterEggHunt(): ResultWrapper<JSONObject> {
        return CoroutineCommunicationWrapper.suspendGet("liveops/icon", context)
    }

    suspend fun sendClick(egg: EasterEgg): ResultWrapper<JSONObject> {
        val params = BrinetiaParams()
        params.add("eventId", egg.eventId)
        // The easter egg id is sent under the key pid.
        params.add("pid", egg.easterEggId)
        return CoroutineCommunicationWrapper.suspendPost(
            "liveops/easteregg",
            context,
            params
        )
    }

}
