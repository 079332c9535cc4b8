package com.brinetia.brinetia.view.activity.user

internal class LeaderboardProfileClearAction(private val profile: LeaderboardProfile) : () -> Unit {
    override fun invoke() {
        // Show the followed state and drop the end listener
        profile.followButton.showFollowed()
        // The null listener stops a later animation end from calling back into the profile.
        profile.followButton.animationEndListener = null
    }
}
