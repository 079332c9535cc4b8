/*
 * Shows a one-time invite once the player passes the last level that triggered it, and only inside
 * MainActivity; on any early return the dialog gets no view and is never shown.
 */
package com.brinetia.shared.dialogs.main

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.main.MainActivity

class LevelUpInviteDialog(val level: Int, context: Context) : GenericDialog(context, "LEVEL_UP_INVITE") {
    companion object {
        const val LEVEL_UP_INVITE_SEEN_KEY = "level_up_invite_dialog_seen"
        /**
         * This flag lives in the companion, so once it is set it blocks every later instance,
         * whatever the level.
         */
        var shown = false
    }

    init {
        setUpDialog(context)
    }

    private fun setUpDialog(context: Context) {
        val activity = context as? MainActivity ?: return

        // For example, a stored "4" lets level 5 through and then "5" is saved, so level 5 is
        // skipped next time. The default "0" admits any positive level, and a non-numeric stored
        // value makes toInt() throw.
        if (shown || level <= PrefUtils.getFromPrefs(LEVEL_UP_INVITE_SEEN_KEY, "0").toInt()) { return }

        val dialog = View.inflate(context, R.layout.dialog_level_up_invite, null) ?: return
        val rays = dialog.findViewById<ImageView>(R.id.background_rays) ?: return

        val rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_slow)
        rotate.interpolator = LinearInterpolator()
        rays.animation = rotate

        val btn = dialog.findViewById<TextView>(R.id.button)
        setPositiveButton(btn) {
            Analytics.logEvent("LEVEL_UP_INVITE_DIALOG_REDIRECT", context)
            activity.goToPage(3)
            dismiss()
        }

        val close = dialog.findViewById<TextView>(R.id.close_x)
        setNegativeButton(close) { dismiss() }

        // Both guards are updated before show(), so the invite counts as seen from here on.
        shown = true
        
        PrefUtils.saveToPrefs(LEVEL_UP_INVITE_SEEN_KEY, level.toString())
        b().setView(dialog)
        show()
    }
}
