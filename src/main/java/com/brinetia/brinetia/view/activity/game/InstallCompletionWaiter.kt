/*
 * Advances the install screen once progress has been sampled. It does nothing until the game is
 * trackable, then fills the progress bar if it isn't full. Only on a later call, with the bar at
 * 100000 and tips pending, does it report completion.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import unnamed.InstallProgressListener

internal suspend fun waitForInstallCompletion(activity: InstallActivity, progressListener: InstallProgressListener) {
    if (!InstalledAppManager.isGameTrackable(activity, activity.game, true)) {
        return
    }
    if (activity.progressBar.progress != 100000) {
        // Bar not full yet: push it to full progress
        progressListener.onLastProgress(activity.lastProgress)
        progressListener.onProgress(1.toFloat())
        activity.percent.duration = 1000
        return
    }
    if (!activity.tipsPending) return
    InstallActivityManager.onInstallComplete(activity, activity.game)
}
