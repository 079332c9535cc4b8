/*
 * Handles the server reply to unfollowing a profile's user. Success logs analytics, decrements and
 * redisplays the follower count, resets the follow button and records the change in
 * FollowingAndBlockManager. Failure restores the followed look and shows an error.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager

class UnfollowProfileCallback(private val profile: LeaderboardProfile) :
    BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        Analytics.logEvent("PROFILE_OTHER_UNFOLLOW_SUCCESS", profile)
        // Adjusts the cached count, and the followers label below is rebuilt from it.
        profile.user.nfr -= 1
        profile.followersValue.text =
            ProfileView.ProfileCounts.followersText(profile, profile.user)
        profile.followButton.setImage(0)
        profile.followButton.removeLoad(true)
        profile.followButton.animationEndListener = AnimationResetTask(profile)
        profile.user.localFollowsUser = false
        FollowingAndBlockManager.addUser(profile.user)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        profile.followButton.removeLoad(true)
        // Puts the button back to followed, since the unfollow did not take effect.
        profile.followButton.showFollowed()
        ErrorDialog.Factory.createDefault(profile, errorDomain, errorMessage, code)
    }
}
