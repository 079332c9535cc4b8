/*
 * Click handler that forwards a tap on any view to the profile's onEditClicked.
 */
package com.brinetia.brinetia.view.activity.user

import android.view.View

internal class EditProfileTapHandler(private val profile: EditProfile) : (View) -> Unit {
    override fun invoke(v: View) {
        profile.onEditClicked()
    }
}
