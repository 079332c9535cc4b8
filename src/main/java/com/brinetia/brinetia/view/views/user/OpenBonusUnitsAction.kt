/*
 * Opens BonusUnitsActivity from the profile view on click, using the slide_from_bottom enter
 * animation.
 */
package com.brinetia.brinetia.view.views.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity

internal class OpenBonusUnitsAction(private val profileView: ProfileView) : (View) -> Unit {
    override fun invoke(view: View) {
        val getUnitsIntent = Intent(profileView.context, BonusUnitsActivity::class.java)
        // Overriding the transition needs an Activity; when the context is another kind, the
        // activity still starts with the default animation.
        val requiredActivity = profileView.context as? Activity
        profileView.context.startActivity(getUnitsIntent)
        requiredActivity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
