/*
 * Returns the profile's follow button to its unfollowed look, then clears the button's
 * animation-end listener.
 */
package com.brinetia.brinetia.view.activity.user

class AnimationResetTask(private val profile: LeaderboardProfile) : () -> Unit {
    override fun invoke() {
        profile.followButton.showUnfollowed()
        profile.followButton.animationEndListener = null
    }
}
