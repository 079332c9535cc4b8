/*
 * Opens the profile of the user given at construction when a view is tapped, then slides it in
 * from the bottom if the view's context is an Activity.
 */
package com.brinetia.brinetia.recycler.viewHolder.user

import android.app.Activity
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.Profile
import kotlin.jvm.internal.Lambda
import com.brinetia.brinetia.model.models.user.User

internal class ProfileClickHandler constructor(val user: User) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context
        Profile.openProfile(context, user.uid)
        if (view.context is Activity) {
            (view.context as Activity).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }
}
