/*
 * Base for the badge dialogs, giving them redirect. When the context is GameDetails and TimeHelper
 * reports this app as current, it moves the pager to the details page, scrolls to the badges and
 * returns without finishing. Otherwise it opens MainActivity with the pid and a badge source
 * extra, then finishes the dialog.
 */
package com.brinetia.brinetia.badges.dialogs

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.timeplay.TimeHelper

abstract class BadgeRedirectActivity : FullscreenDialogActivity() {

    protected fun redirect(context: Context, pid: String){
        if (context is GameDetails && TimeHelper.getCurrentApp(context) == context.getPackageName())  {
            //if already on the game details, scroll to the badges
            val pager = context.getViewPager()
            pager?.let {
                // The page is only set when it differs, so a pager already on details is not
                // reset.
                if (it.currentItem != GameDetails.DETAILS_PAGE){
                    it.currentItem = GameDetails.DETAILS_PAGE
                }
                it.gameDetailsFragment.scrollToBadges()
            }
            return
        }
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra("pid", pid)
                .putExtra("from_unlock_notif", "badge")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

}
