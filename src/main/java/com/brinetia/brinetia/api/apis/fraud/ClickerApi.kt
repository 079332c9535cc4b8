/*
 * Talks to the "user/cs" endpoint: updateClickers POSTs the ac value and reads the reply with
 * FaceKeysMapper into fac and sac strings. fetchClickers GETs it with no parameters and reads the
 * reply with ClickersMapper.
 */
package com.brinetia.brinetia.api.apis.fraud

import android.content.Context

import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

import androidx.annotation.Keep

@Keep
class ClickerApi(val context: Context) {
  suspend fun updateClickers(ac: String?): Any? {
    val rp = RequestParams2()
    rp.add("ac", ac)
    val cb = ApiRequests.postRequest("user/cs", context, rp)
    return ApiResponses.parse(cb, FaceKeysMapper)
  }

  suspend fun fetchClickers(): Any? {
    val rp = RequestParams2()
    val cb = ApiRequests.getRequest("user/cs", context, rp)
    return ApiResponses.parse(cb, ClickersMapper)
  }
}
