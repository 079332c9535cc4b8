/*
 * Waits until an install session exists for the game passed in the start intent, then takes the
 * user back into the app. Each run of the task takes one snapshot of the game and checks
 * InstalledAppManager for a session on its package number, using an empty string when it is null.
 * When a session is found, the task logs an analytics event and starts GameReadyService with the
 * same game. It then rebuilds the activity stack and stops the service. The volatile game field is
 * the only state shared between onStartCommand and the task.
 */
package com.brinetia.brinetia.scheduler.service.game

import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import androidx.annotation.Keep
import unnamed.ScheduledService

@Keep
class InstallRedirectService : ScheduledService() {

    @Volatile
    var game: Game? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start command replaces the game. A missing extra, or one that is not a Game, leaves
        // it null, and the task then does nothing.
        game = intent?.getSerializableExtra("game") as? Game
        return START_STICKY
    }

    init {
        initialDelay = 500L
        task = {
            val context = AppState.currentActivity ?: this
            // Read once: a start command on the main thread may replace the field during this tick.
            val game = game
            // Once the install has started, reopen the app on the game's page with the install intent on top
            if(game != null && InstalledAppManager.hasInstallSession(context, game!!.packageNumber ?: "")){
                Analytics.logEvent("PLAY_STORE_INSTALL", game?.buildAnalyticsBundle(), context)
                // GameReadyService keeps polling and posts the ready notification once the game
                // becomes trackable.
                context.startService(
                    Intent(
                        context, GameReadyService::class.java
                    ).putExtra(
                        "game", game
                    )
                )

                val enabled = InstallActivityManager.paused
                val installIntents = InstallActivityManager.getIntent(context, game)

                // startActivities stacks these in order with the install intents on top. The flags
                // on MainActivity clear the existing task, so going back from the installer lands
                // on GameDetails and then MainActivity.
                context.startActivities(
                    arrayOf(
                        Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        Intent(context, GameDetails::class.java).putExtra("com.brinetia.brinetia.GAME_DETAILS", game),
                        installIntents
                    )
                )
                // Stopping here keeps a later tick from relaunching the whole stack.
                stopSelf()
            }
        }
    }
}
