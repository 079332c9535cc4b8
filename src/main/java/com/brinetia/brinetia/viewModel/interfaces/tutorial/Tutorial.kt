/*
 * Contract for showing a tutorial, driven by an activity and an integer tutorial state, with an
 * optional game details sheet and a nullable bottom-sheet root that the implementer holds.
 */
package com.brinetia.brinetia.viewModel.interfaces.tutorial

import android.app.Activity
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet

interface Tutorial {
    var bottomSheetRoot: ViewGroup?

    fun onShow()
    fun onHide()
    fun onBackPressed(): Boolean
    fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?)
    fun render(activity: Activity, tutorialState: Int, gameDetailsBottomSheet: GameDetailsBottomSheet? = null): Boolean
}
