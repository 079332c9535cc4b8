/*
 * Holds a GameApi and prepared request parameters as a suspend function. Each call PUTs the
 * parameters to "user/apps/batchadd" and returns only the unwrapped result.
 */
package com.brinetia.brinetia.api.apis.game

import com.brinetia.common.api.model.ApiResponses
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests

internal class BatchAddAppsLambda(
  val api: GameApi,
  val rp: RequestParams2
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val cb = ApiRequests.putRequest("user/apps/batchadd", api.context, rp)
    return ApiResponses.unwrap(cb)
  }
}
