/*
 * Shows a one-time invite prompt when the user reaches a new level, and only when hosted by
 * MainActivity. Building the dialog does all the setup. It checks a process-wide flag and a level
 * stored in preferences, and it returns quietly without building or showing anything if either
 * rules the prompt out. Otherwise it inflates the layout, spins the rays image, sets the invite
 * button to open the invite screen and the close button to dismiss, then records the level and
 * shows the dialog.
 */
package com.brinetia.brinetia.main.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.invite.InviteActivity
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity

class LevelUpInviteDialog(context: Context, val level: Int) : GenericDialog(context, "LEVEL_UP_INVITE") {

    companion object {
        const val LEVEL_UP_INVITE_SEEN_KEY = "level_up_invite_dialog_seen"
        /**
         * In-memory flag. Once it is true, no later instance in the same process shows, whatever
         * the level. It starts false again after a process restart.
         */
        var shown = false
    }

    init {
        setUpDialog(context)
    }

    private fun setUpDialog(context: Context) {
        // With any other context the dialog is never built or shown.
        if (context !is MainActivity) return

        // Already shown, or the stored level is at least this level
        if (shown || level <= PrefUtils.getFromPrefs(LEVEL_UP_INVITE_SEEN_KEY, "0").toString().toInt()) {
            return
        }

        val view = View.inflate(context, R.layout.dialog_level_up_invite, null)
        // If inflation gives no view or the rays image is missing, setup stops before any listener
        // is set or any level is saved.
        val rayView = view?.findViewById<ImageView>(R.id.background_rays) ?: return
        val rotateAnimation  = AnimationUtils.loadAnimation(context, R.anim.rotate_slow)
        rotateAnimation.setInterpolator(LinearInterpolator()) // for smooth rotation
        rayView.animation = rotateAnimation

        val inviteButton = view.findViewById<TextView>(R.id.button)
        setPositiveListener(inviteButton, object : View.OnClickListener {
            override fun onClick(v: View) {
                Analytics.logEvent("LEVEL_UP_INVITE_DIALOG_REDIRECT", context)
                // Uses the dialog's own context, which the check above has already confirmed is an
                // Activity.
                context.startActivity(Intent(context, InviteActivity::class.java))
                // Override the transition when launching the activity
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                dismiss()
            }
        })

        val cancelButton = view.findViewById<TextView>(R.id.close_x)
        setNegativeListener(cancelButton, object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        // The flag and the level are written before show(), so the prompt counts as seen from this
        // point on.
        shown = true
        PrefUtils.saveToPrefs(LEVEL_UP_INVITE_SEEN_KEY, "" + level)
        builder.setView(view)
        show()
    }
}
