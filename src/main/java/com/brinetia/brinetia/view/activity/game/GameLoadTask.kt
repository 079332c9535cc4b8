package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger
import unnamed.LoadCallback

/**
 * Callback for the game list load that resolves the game and either reports the miss and goes
 * home, or runs the launcher load task.
 */
class GameLoadTask(val details: GameDetails) : LoadCallback(details, false) {

    override fun dismissDialog() {
        details.dialog?.dismiss()
    }

    override fun onGameLoaded(response: ArrayList<*>) {
        dismissDialog()

        details.game = GameManager.instance.findGame(details.packageName)
        details.dialog?.dismiss()

        if (details.game == null) {

            // No game matches the package name: report the failed lookup
            val pid_bundle =
                if (details.packageName.isNotEmpty()) details.packageName else "NO_PID"
            // Missing intent extras fall back to fixed placeholders so every failure event carries
            // all three keys.
            val oid_bundle = details.intent.getStringExtra("oid") ?: "NO_OID"
            val nid_bundle = details.intent.getStringExtra("nid") ?: "NO_NID"

            val bundle = Bundle()
            bundle.putString("PID", pid_bundle)
            bundle.putString("OID", oid_bundle)
            bundle.putString("NID", nid_bundle)

            AnalyticsLogger.logEvent("GAME_NOTIFICATION_FAIL", bundle, context = details)

            // Clearing the package name keeps later steps from looking up the same missing game.
            details.packageName = ""

            // Only an active screen can start home, so a finished or backgrounded one just logs
            // the failure.
            if (details.isActive()) {
                AppManager.goToAppropriateScreen(details)
            }
        } else {
            GameDetails.Launcher.LoadTask().execute(details)
        }
    }
}
