/*
 * Starts the install-waiting view when the game isn't trackable yet but an install session exists
 * for its package. It sets tipsPending, which waitForInstallCompletion needs before reporting
 * completion. Otherwise it routes to the appropriate screen and finishes the activity.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager

internal suspend fun runInstallTips(activity: InstallActivity) {
    if (!InstalledAppManager.isGameTrackable(activity, activity.game, true) && InstalledAppManager.hasInstallSession(activity, activity.game.packageNumber)) {
        activity.percent.start()
        val tipsViewModel = activity.tipsView.tipsViewModel
        tipsViewModel?.viewingTips()
        InstallActivityManager.setUnpaused()

        ScreenUtils.fullScreen(activity, R.attr.colorBackground)
        activity.tipsPending = true
    } else {
        AppManager.goToAppropriateScreen(activity)
        activity.finish()
    }
}
