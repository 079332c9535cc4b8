/*
 * Routes a badge dialog to a game's details page, either by relaunching MainActivity with the game
 * id or by moving the already open GameDetails pager to its details page.
 */
package com.brinetia.brinetia.view.activity.badge

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtils

@StabilityInferred(parameters = 0)
abstract class BadgeRedirectActivity : FullscreenDialogActivity() {
    protected fun goToGameDetailsPage(context: Context, pid: String) {
        // The pager is reused only when the context is GameDetails and TimeTrackingUtils reports
        // this package as the current app.
        if (context !is GameDetails || TimeTrackingUtils.getCurrentApp(context) != context.packageName) {
            val i = Intent(context, MainActivity::class.java)
            i.putExtra("pid", pid)
            i.putExtra("from_unlock_notif", "badge")
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
            // Closes this dialog once MainActivity has been launched.
            finish()
            return
        }

        // With no pager there is nothing to move, and the dialog is left open.
        val viewPager = context.viewPager ?: return
        if (viewPager.currentItem != GameDetails.DETAILS_PAGE) viewPager.currentItem = GameDetails.DETAILS_PAGE
        viewPager.gameDetailsFragment.scrollToTop()
    }
}
