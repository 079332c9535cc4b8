/*
 * Handles the server reply to a game-details request. On success it builds a Game from the reply
 * data and stores it on the GameDetails activity. If the game read back is null, it clears the PID
 * and, while the activity is active, navigates away. Otherwise it starts GameDetailsLoadTask. On
 * failure it shows an error dialog. The loading dialog is dismissed in every path.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class GameDetailsCallback(private val details: GameDetails) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(parameter: BrinetiaServerResponse) {
        val leaderboardResult = parameter.data
        details.game = Game(leaderboardResult)

        // The check reads details.game back after the assignment, so it follows whatever that
        // property yields.
        if (details.game == null) {
            details.gamePid = ""

            if (details.isActive) {
                // Navigation happens only while the activity is active, so a paused or finishing
                // screen is not redirected.
                AppManager.goToAppropriateScreen(details)
            }

            details.loadingDialog?.dismiss()
        } else {
            // The load task runs with the whole activity, and the loading dialog is dismissed
            // right after the task is started, not when it finishes.
            GameDetails.Companion.GameDetailsLoadTask().execute(details)
            details.loadingDialog?.dismiss()
        }
    }

    /**
     * The base handler runs first, then the loading dialog is closed before the error dialog is
     * created on the same activity.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, error: Int) {
        super.onFailure(errorDomain, errorMessage, error)
        details.loadingDialog?.dismiss()
        ErrorDialog.createDefault(details, errorDomain, errorMessage, error)
    }
}
