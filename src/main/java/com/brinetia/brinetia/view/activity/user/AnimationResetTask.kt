package com.brinetia.brinetia.view.activity.user

class AnimationResetTask(private val profile: LeaderboardProfile) : () -> Unit {
    override fun invoke() {
        profile.getProfileCard().reset()
        // The listener is cleared after the reset so it fires only once.
        profile.getProfileCard().setAnimationEndListener(null)
    }
}
