package com.brinetia.brinetia.view.activity.user

import android.view.View
import android.widget.AdapterView

class SpinnerSelectListener(private val profile: LeaderboardProfile) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Any selection in the spinner clears the dirty flag.
        profile.setDirty(false)
    }
}
