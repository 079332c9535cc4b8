package com.brinetia.brinetia.view.activity.user

import android.view.View

/**
 * Same as EditProfileTapHandler: routes a view click to the profile's onEditClicked.
 */
internal class EditProfileTapHandlerAlt(private val profile: EditProfile) : (View) -> Unit {
    override fun invoke(it: View) {
        profile.onEditClicked()
    }
}
