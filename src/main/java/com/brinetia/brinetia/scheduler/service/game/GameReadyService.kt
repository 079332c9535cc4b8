package com.brinetia.brinetia.scheduler.service.game

import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import androidx.annotation.Keep
import com.brinetia.brinetia.notification.viewModel.game.GameReadyNotificationViewModel
import com.brinetia.common.view.notification.CustomNotification
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.ScheduledService

@Keep
class GameReadyService : ScheduledService() {

    /**
     * Runs the task again every 750 ms, since the service is repeatable.
     */
    private var delayMillis = 750L
    override val delay get() = delayMillis
    override val repeatable = true

    var startTime: Long = 0
    var game: Game? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each new start command resets the one-hour limit and replaces the game. After a sticky
        // restart with a null intent, game becomes null.
        startTime = System.currentTimeMillis()
        game = intent?.getSerializableExtra("game") as? Game
        return START_STICKY
    }

    init {
        // Shows the notification only when the game is trackable, InstallActivityManager is enabled, and
        // more than thresholdMillis have passed since InstallActivityManager.lastTimestamp.
        task = {
            if(game != null
                && InstalledAppManager.isGameTrackableBlocking(this, game!!, false)
                && InstallActivityManager.pausedMoreThanASecondAgo()){
                CustomNotification.Builder()
                    .buildFromViewModel(
                        this,
                        GameReadyNotificationViewModel(
                            game!!,
                            FeatureManager.getFeature(
                                this,
                                "game_ready_notification"
                            )
                        ),
                        BrinetiaNotificationStyleViewModel(this)
                    ).show(
                        this
                    )
                // Stops after a single notification so the repeating task cannot post it again.
                stopSelf()
            } else if(System.currentTimeMillis() - startTime > 3600000L){
                // Stop waiting one hour after the service was started
                stopSelf()
            } else if(!InstalledAppManager.hasInstallSession(this, game?.packageNumber?:"") && InstallActivityManager.paused){
                // When InstallActivityManager is enabled and no install session exists for the package,
                // waiting ends. A null game or package is checked as an empty string.
                stopSelf()
            }
        }
    }
}
