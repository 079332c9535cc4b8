/*
 * Polls every 500 ms for the game passed in the start intent to begin installing. Once it does,
 * the service logs the install, opens a three-screen back stack of main screen, game details and
 * install screen, and stops itself. Each start command re-reads the game from the intent and
 * replaces any earlier one; it is volatile because the timer thread reads it. Until a game is set,
 * or when the intent has none, each tick does nothing.
 */
package com.brinetia.brinetia.services

import android.app.Service
import android.content.Intent
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.InstallActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.timeplay.TimeHelper

class InstallRedirectService : LoopService() {

    @Volatile
    var install: Game? = null

    init {
        this.delay = 500L
        this.task = {
            this.install?.let { install ->
                if (TimeHelper.isGameInstalling(install.packageNumber ?: "", this)) {
                    Analytics.logEvent("PLAY_STORE_INSTALL", install.gameBundle, this)

                    val startMain = Intent(this, MainActivity::class.java)
                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

                    val startDeets = Intent(this, GameDetails::class.java)
                    startDeets.putExtra(
                            "com.brinetia.brinetia.GAME_DETAILS", install)

                    val startInstall = Intent(this, InstallActivity::class.java)
                    startInstall.putExtra(GAME_EXTRA, install)

                    // startActivities stacks the intents in array order. Back from the install
                    // screen therefore goes to the details screen and then to a main screen whose
                    // old task was cleared.
                    this.startActivities(arrayOf(startMain, startDeets, startInstall))
                    this.stopSelf()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        this.install = intent?.getSerializableExtra(GAME_EXTRA) as? Game

        return Service.START_STICKY
    }

    companion object {

        const val GAME_EXTRA = "game"

    }
}
