/*
 * Handles the result of a game fetch for a GameDetails screen. On error it closes the loading
 * dialog and shows a default error dialog with the returned domain, message and code. On an empty
 * response it looks the game up locally by gamePid. A match starts GameDetailsLoadTask. No match
 * logs a failure event and clears gamePid, and if the screen is still active it routes to another
 * screen.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.GameFetchCallback

class GameLoadTask(val details: GameDetails) : GameFetchCallback(details) {

    fun dismissDialog() {
        details.loadingDialog?.dismiss()
    }

    override fun onError(code: Int, domain: String?, message: String?) {
        dismissDialog()
        ErrorDialog.Factory.createDefault(details, domain, message, code)
    }

    override fun onEmpty(response: ArrayList<*>) {
        dismissDialog()

        details.game = GameManager.getGame(details.gamePid)
        details.loadingDialog?.dismiss()

        if (details.game == null) {

            // No game matches the package name: report the failed lookup
            val pid_bundle =
                if (details.gamePid.isNotEmpty()) details.gamePid else "NO_PID"
            // Missing extras fall back to placeholder strings, so every key in the event bundle
            // has a value.
            val oid_bundle = details.intent.getStringExtra("oid") ?: "NO_OID"
            val nid_bundle = details.intent.getStringExtra("nid") ?: "NO_NID"

            val bundle = Bundle()
            bundle.putString("PID", pid_bundle)
            bundle.putString("OID", oid_bundle)
            bundle.putString("NID", nid_bundle)

            Analytics.logEvent("GAME_NOTIFICATION_FAIL", bundle, context = details)

            // This is cleared only after logging, so the event still carries the original pid.
            details.gamePid = ""

            if (details.isActive) {
                AppManager.goToAppropriateScreen(details)
            }
        } else {
            GameDetails.Companion.GameDetailsLoadTask().execute(details)
        }
    }
}
