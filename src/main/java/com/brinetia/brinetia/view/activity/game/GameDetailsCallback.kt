package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.LeaderboardResult
import unnamed.SendCallback

class GameDetailsCallback(private val details: GameDetails) : SendCallback() {
    override fun onSuccess(parameter: LeaderboardResult) {
        val leaderboardResult = parameter.json
        details.game = Game(leaderboardResult)

        // With no game, the pid is cleared and the user goes home only if the screen is still
        // active. The loading dialog is dismissed on every path.
        if (details.game == null) {
            details.gamePid = ""

            if (details.isActive) {
                AppManager.goToAppropriateScreen(details)
            }

            details.loadingDialog?.dismiss()
        } else {
            GameDetails.GameDetailsLauncher.GameDetailsLoadTask().execute(details)
            details.loadingDialog?.dismiss()
        }
    }

    override fun onError(error: Int, errorDomain: String, errorMessage: String) {
        // The dialog is dismissed before the error dialog is shown, so the two never overlap.
        super.onError(error, errorDomain, errorMessage)
        details.loadingDialog?.dismiss()
        ErrorDialog.createDefault(details, errorDomain, errorMessage, error)
    }
}
