/*
 * Sends the request parameters to the "login" endpoint through AsyncRequests. Responses go to a
 * handler that AnalyticsEvents builds from the owner's context, the tracker and the
 * "LOGIN_NETWORKING" label.
 */
package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import unnamed.AnalyticsTracker
import unnamed.AsyncRequests

internal class LoginTrackingHandler(
    val owner: UserAuthApi,
    val analyticsTracker: AnalyticsTracker
) : Function1<RequestParams2, Unit> {
    override fun invoke(didParams: RequestParams2) {
        val sessionCallback = AnalyticsEvents.trackedResponseHandler(owner.context, analyticsTracker, "LOGIN_NETWORKING")
        AsyncRequests.sendRequest("login", owner.context, didParams, sessionCallback)
    }
}
