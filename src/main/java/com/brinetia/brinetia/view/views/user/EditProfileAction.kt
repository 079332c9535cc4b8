/*
 * Opens the EditProfile screen from the profile view's context and, when that context is an
 * Activity, plays the slide-from-bottom entry animation.
 */
package com.brinetia.brinetia.view.views.user

import android.app.Activity
import android.content.Intent

import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.EditProfile

internal class EditProfileAction (val view: ProfileView): () -> Unit {
    override fun invoke() {
        val path = Intent(view.context, EditProfile::class.java)
        view.context.startActivity(path)
        (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
