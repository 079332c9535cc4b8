/*
 * Opens the EditProfile screen sliding in from the bottom; DialogHelper.openEditProfile passes it
 * as the action to UserManager.checkOnboardingThen.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.app.Activity
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.EditProfile

internal class OpenEditProfileAction(private val activity: Activity): () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, EditProfile::class.java))
        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
