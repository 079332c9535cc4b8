/*
 * Sends an install click as an async request. Its callback handler comes from
 * AnalyticsEvents.trackRequest under the INSTALL_CLICK_NETWORKING label, and the parameters arrive
 * as the invoke argument.
 */
package com.brinetia.brinetia.api.apis.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler

internal class InstallClickTracker(
  val api: GameApi,
  val s: BrinetiaHttpResponseHandler,
  val g: Game
) : (RequestParams2) -> Unit {
  override fun invoke(rp: RequestParams2) {
    val rs = AnalyticsEvents.trackRequest(api.context, s, "INSTALL_CLICK_NETWORKING")
    // Discover and secret-discover games report to "dwclick", and all other games report to
    // "click".
    if (g.isDiscover || g.isSecretDiscover) {
      AsyncRequests.sendWithCallback("dwclick", api.context, rp, rs)
    } else {
      AsyncRequests.sendWithCallback("click", api.context, rp, rs)
    }
  }
}
