package com.brinetia.brinetia.view.activity.user

internal class LeaderboardProfileClearAction(private val profile: LeaderboardProfile) : () -> Unit {
    override fun invoke() {
        // Reset the animation and drop its end listener
        profile.getAnimatedView().resetAnimation()
        // The null listener stops a later animation end from calling back into the profile.
        profile.getAnimatedView().setAnimationEndListener(null)
    }
}
