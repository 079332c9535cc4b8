package com.brinetia.brinetia.view.views.user

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * Runs once the access lock lets a top-bar button through: opens that button's drop-down, whose
 * layout is inflated into the tray, through TopBarDropDownInflater.
 */
internal class DropDownOpenAction(
    private val topBar: RedesignedTopBar,
    private val activity: MainActivity,
    private val dropDown: Int,
    private val container: ConstraintLayout?,
    private val layoutId: Int,
    private val extras: Bundle?
) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        if (allowed) {
            TopBarDropDownInflater(topBar, activity, dropDown, container, layoutId, extras).invoke(topBar)
        }
    }
}
