/*
 * Ignores which item was selected and always asks the profile to open its block dialog, passing
 * false.
 */
package com.brinetia.brinetia.view.activity.user

import android.view.View
import android.widget.AdapterView

class SpinnerSelectListener(private val profile: LeaderboardProfile) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The block/unblock row opens the block dialog.
        profile.forceBlockDialog(false)
    }
}
