/*
 * Polls every 500 ms until usage access is connected, then logs it, brings the user back into the
 * app and stops itself. If the start intent carried a game, that game's details screen is opened
 * with CLEAR_TOP through the app's current context. Otherwise the service starts the main screen
 * itself.
 */
package com.brinetia.brinetia.services

import android.content.Intent
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.timeplay.TimeHelper

class UsageAccessService : LoopService() {

    companion object {

        const val GAME_EXTRA = "game"
    }

    var game: Game? = null

    init {
        this.delay = 500L
        this.task = {
            this.checkUsageAccess()
        }
    }

    private fun checkUsageAccess() {
        if (TimeHelper.isTimeServiceConnected(this)) {
            Analytics.logEvent("USAGE_ACCESS_ACCEPTED", this)

            if (this.game != null) {
                // With no current app context, nothing is opened for the game, but the service
                // still stops.
                AppManager.getContext()?.let { context ->
                    GameDetails.startActivity(context, this.game,
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            } else {
                // NEW_TASK is required because the activity is started from a service context
                // rather than an Activity.
                this.startActivity(Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }

            this.stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        this.game = intent?.getSerializableExtra(GAME_EXTRA) as? Game
        return START_STICKY
    }
}
