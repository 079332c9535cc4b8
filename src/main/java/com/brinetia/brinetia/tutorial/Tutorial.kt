package com.brinetia.brinetia.tutorial

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog

interface Tutorial {
    /**
     * The tutorial start point.
     *
     * @param activity The instance of the base activity
     * @param tutorialState The tutorial state.
     * @return Whether the tutorial was started
     */
    fun render(activity: Activity, tutorialState: Int): Boolean

    /**
     * Handle back press if needed.
     *
     * @return whether back press has been handled.
     */
    fun onBackPressed(): Boolean

    /**
     * Both the body and the button callback may be null.
     */
    fun setUpInviteDialog(
        body: String?,
        listener: MaterialDialog.SingleButtonCallback?,
    )

    /**
     * Called when the tutorial becomes visible. onHide is its counterpart.
     */
    fun onShow()

    fun onHide()
}
