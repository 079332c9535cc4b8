package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.FollowedUsers

class FollowCallback(val profile: LeaderboardProfile) : ApiCallback() {
    override fun onError(code: Int, errorDomain: String, errorMessage: String) {
        // Runs on every error, including the Chat codes that return early below.
        profile.getProfileCard().setLoading(true)
        // Chat errors 563 and 566 show no error dialog
        if (errorDomain == "Chat" && (code == 563 || code == 566))
            return
        ErrorDialog.Factory.createDefault(profile, errorDomain, errorMessage, code)
    }

    override fun onSuccess(response: ApiResponse) {
        AnalyticsLogger.logEvent("PROFILE_OTHER_FOLLOW_SUCCESS", profile)
        profile.getProfileCard().setLoading(true)
        profile.getProfileCard().setAnimationEndListener(
            LeaderboardProfileClearAction(profile)
        )
        // The follower count and its label are bumped locally on success, so the profile reflects
        // the follow without a refetch.
        profile.user.nfr = profile.user.nfr + 1
        profile.getCountView().text =
            ProfileView.ProfileCounts.getCountText(profile, profile.user)
        // The local flag is set before adding to FollowedUsers, so the profile and the shared set
        // agree once the call returns.
        profile.user.localFollowsUser = true
        FollowedUsers.add(profile.user)
    }
}
