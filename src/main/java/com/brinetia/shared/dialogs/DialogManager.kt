/*
 * Shows one badge-unlock dialog and then one badge-complete dialog for the given activity, each
 * built from the next notification that BadgeNotificationManager returns. Both are posted to the
 * main looper, so they are created on the UI thread in that order, whatever thread calls
 * showDialogs.
 */
package com.brinetia.shared.dialogs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.brinetia.shared.dialogs.badge.BadgeCompletedDialog
import com.brinetia.shared.dialogs.badge.BadgeUnlockedDialog
import com.brinetia.shared.user.BadgeNotificationManager

object DialogManager {

    private fun showBadgeComplete(activity: Activity) {
        val bundle = BadgeNotificationManager.getInstance().nextBadgeCompleteNotification
        if(bundle!=null) {
            // A null bundle means no notification is pending, so nothing is posted. The dialog is
            // only built when the main loop runs this post.
            Handler(Looper.getMainLooper()).post {
                BadgeCompletedDialog(activity,
                    bundle.units,
                    bundle.pid,
                    bundle.name,
                    bundle.completedUrl).showDialog()
            }
        }
    }

    private fun showBadgeUnlock(activity: Activity) {
        val bundle = BadgeNotificationManager.getInstance().nextBadgeUnlockNotification
        if(bundle!=null) {
            Handler(Looper.getMainLooper()).post {
                BadgeUnlockedDialog(activity, bundle.pid, bundle.name, bundle.imgUrl).showDialog()
            }
        }
    }

    fun showDialogs(activity: Activity) {
        showBadgeUnlock(activity)
        showBadgeComplete(activity)
    }

}
