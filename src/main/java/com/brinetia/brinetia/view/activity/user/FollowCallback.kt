/*
 * Handles the server reply to a follow request made from a LeaderboardProfile. Both paths first
 * clear the follow button's loading state. A failure then shows a default error dialog unless it
 * is filtered out. A success logs an analytics event, updates the follower count and label, sets
 * the local follow flag and adds the user to the shared FollowingAndBlockManager set.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager

class FollowCallback(val profile: LeaderboardProfile) : BrinetiaHttpResponseHandler() {
    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        // The loader is removed before the error check, so it is cleared even for the errors that
        // return early.
        profile.followButton.removeLoad(true)
        // Chat errors 563 and 566 show no error dialog
        if (errorDomain == "Chat" && (code == 563 || code == 566))
            return
        ErrorDialog.Factory.createDefault(profile, errorDomain, errorMessage, code)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        Analytics.logEvent("PROFILE_OTHER_FOLLOW_SUCCESS", profile)
        profile.followButton.removeLoad(true)
        // Arms a LeaderboardProfileClearAction to run when the button's animation ends.
        profile.followButton.animationEndListener = LeaderboardProfileClearAction(profile)
        // Increments the follower count locally, e.g. nfr 10 becomes 11, before the label is
        // rebuilt from the user on the next line.
        profile.user.nfr = profile.user.nfr + 1
        profile.followersValue.text =
            ProfileView.ProfileCounts.followersText(profile, profile.user)
        // The local flag is set before adding to FollowingAndBlockManager, so the profile and the shared set
        // agree once the call returns.
        profile.user.localFollowsUser = true
        FollowingAndBlockManager.addUser(profile.user)
    }
}
