/*
 * Reads the platform PackageInstaller session for the game and forwards any progress gain to the
 * listener. The session id is cached on the activity after the first lookup by package. The
 * isCheckingSession flag makes a poll return early while another is mid-lookup.
 */
package com.brinetia.brinetia.view.activity.game

import android.content.pm.PackageInstaller
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.InstallProgressListener

internal suspend fun pollInstallProgress(activity: InstallActivity, progressListener: InstallProgressListener) {
    if (activity.isCheckingSession) return

    var sessionId = activity.sessionId

    activity.isCheckingSession = true

    val sessionInfo: PackageInstaller.SessionInfo? =
        if (sessionId == null) {
            // With no cached id, scan all sessions for one whose package equals the game's
            // packageNumber.
            val localSessions = activity.packageManager.packageInstaller.allSessions
            val info =
                localSessions.find { s -> s.appPackageName == activity.game.packageNumber }
            if (info != null) {
                sessionId = info.sessionId
                activity.sessionId = sessionId
            }
            info
        } else {
            activity.packageManager.packageInstaller.getSessionInfo(sessionId)
        }

    activity.isCheckingSession = false

    // No session found means no progress update this round.
    sessionInfo ?: return

    // Only rising progress is forwarded, so with lastProgress 0.4 and session progress 0.4 this
    // returns.
    if (sessionInfo.progress <= activity.lastProgress) return

    // Session progress runs from 0 to 1, so this logs only when the whole part changes: 0.3 to 0.6
    // logs nothing, while reaching 1.0 logs.
    if (activity.lastProgress.toInt() != sessionInfo.progress.toInt()) {
        Analytics.logEvent("INSTALL_PERCENT", activity.game.buildAnalyticsBundle(), context = activity)
    }

    progressListener.onLastProgress(activity.lastProgress)
    progressListener.onProgress(sessionInfo.progress)
}
