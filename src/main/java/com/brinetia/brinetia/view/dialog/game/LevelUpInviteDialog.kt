/*
 * Shows a level-up invite prompt from its own constructor, but only inside MainActivity and only
 * for a level above the one last stored in preferences. A process-wide shown flag limits it to one
 * display per process, and the stored level stops it from returning for equal or lower levels. The
 * invite button logs an analytics event and opens InviteActivity with a slide-in transition, and
 * the close button only dismisses.
 */
package com.brinetia.brinetia.view.dialog.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.bonus.InviteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity

class LevelUpInviteDialog(
    context: Context,
    val level: Int
) : GenericDialog(context, "LEVEL_UP_INVITE") {

    init {
        showIfNeeded(context)
    }

    private fun showIfNeeded(context: Context) {
        if (context !is MainActivity) return
        // For example, with 5 stored, level 5 returns here and level 6 goes on.
        if (shown || level <= PrefUtils.getInt("level_up_invite_dialog_seen")) return
        val view = View.inflate(context, R.layout.dialog_level_up_invite, null)
        // Without the rays image the dialog is never shown, and neither the flag nor the level is
        // stored.
        val raysView = view?.findViewById<ImageView>(R.id.background_rays) ?: return
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate_slow)
        animation.interpolator = LinearInterpolator()
        raysView.animation = animation
        val positiveBtn = view.findViewById<TextView>(R.id.button)
        setPositiveButton(positiveBtn) { onInviteClick(context, this, it) }
        val negativeBtn = view.findViewById<TextView>(R.id.close_x)
        setNegativeButton(negativeBtn) { onCloseClick(this, it) }
        // Both markers are set before show, so any later construction in this process does
        // nothing.
        shown = true
        PrefUtils.saveInt("level_up_invite_dialog_seen", level)
        builder.setView(view)
        show()
    }

    private fun onInviteClick(context: Context, dialog: LevelUpInviteDialog, view: View?) {
        Analytics.logEvent("LEVEL_UP_INVITE_DIALOG_REDIRECT", context)
        context.startActivity(Intent(context, InviteActivity::class.java))
        (context as? Activity)?.apply {
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: LevelUpInviteDialog, view: View?) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Nothing in this class resets it, so it stays true for the rest of the process.
         */
        var shown = false
    }

}
