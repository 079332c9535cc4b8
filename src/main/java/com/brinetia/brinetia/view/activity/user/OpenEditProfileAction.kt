/*
 * Starts the EditProfile screen with the CHANGING_PRIVACY extra set to true, sliding it in from
 * the bottom.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import com.brinetia.brinetia.R

/**
 * Opens the profile editor for changing privacy settings.
 */
internal class OpenEditProfileAction(
    private val activity: SettingsActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, EditProfile::class.java)
            .putExtra("CHANGING_PRIVACY", true)

        activity.startActivity(intent)

        // Must follow startActivity to apply to this launch.
        activity.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.nothing,
        )
    }
}
