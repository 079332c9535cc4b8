/*
 * Runs when the join button is tapped. It logs the join to analytics and puts the button into
 * loading with clicks disabled. It then posts the view model's contest name as contest_id to the
 * contests/join endpoint, and JoinResponseHandler routes the response to the success or error
 * callback passed in. This method never restores the button itself.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.view.View
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiClient
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import unnamed.ContestService
import unnamed.JoinResponseHandler

internal class ContestJoinAction(
    private val fragment: ContestDetailsFragment,
    private val view: View,
    private val button: PressableButton,
    private val onJoinSuccess: () -> Unit,
    private val onJoinError: (domain: String, msg: String, errno: Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logEvent("CONTESTS_DETAILS_JOIN", fragment.viewModel.contestExtras, view.context)
        Analytics.logFacebookEvent("fb_mobile_add_to_wishlist")
        // Loading starts and clicks are disabled before the request is sent, so the button is
        // already busy while the call is pending.
        button.startLoading()
        button.disableClicks()

        val cachedContest = ContestManager.currentContest
        val context = view.context
        val contestId = fragment.viewModel.contestName
        val service = ContestService(context)
        val responseHandler = JoinResponseHandler(onJoinSuccess, onJoinError)
        val params = RequestParams2()
        params.put("contest_id", contestId)
        val httpClient = ApiClient.client
        ApiClient.request("contests/join", service.context, params, responseHandler)
    }
}
