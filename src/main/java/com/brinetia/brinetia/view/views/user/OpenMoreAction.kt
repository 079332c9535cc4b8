/*
 * Opens MoreActivity from the profile view on click, using the slide_from_bottom enter animation.
 */
package com.brinetia.brinetia.view.views.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MoreActivity

internal class OpenMoreAction(private val profileView: ProfileView) : (View) -> Unit {
    override fun invoke(view: View) {
        val moreIntent = Intent(profileView.context, MoreActivity::class.java)
        // When the context is not an Activity, the screen still opens without the custom
        // transition.
        val requiredActivity = profileView.context as? Activity
        profileView.context.startActivity(moreIntent)
        requiredActivity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
