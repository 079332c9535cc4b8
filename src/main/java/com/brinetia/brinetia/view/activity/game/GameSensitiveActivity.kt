package com.brinetia.brinetia.view.activity.game

import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.scheduler.task.RecurringTask
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager

@StabilityInferred(parameters = 0)
abstract class GameSensitiveActivity : BrinetiaActivity() {
    protected var onSuccess: (() -> Unit)? = null

    /**
     * [Boolean] used to determine if call to [onSuccess] should be made upon activity resume.
     *  - `true` [onSuccess] is also called on resume if [PlayTimeManager.sendPlayTime] returns `false`.
     */
    protected var forcedSuccess: Boolean = false

    private val recurringTask = RecurringTask {
        PlayTimeManager.sendPlayTime(this, onSuccess, GameManager)
    }

    override fun onPause() {
        super.onPause()
        recurringTask.stop()
        // Cleared on pause, so a resume with no new callback sends play time with none.
        onSuccess = null
    }

    override fun onResume() {
        super.onResume()
        // forcedSuccess runs onSuccess here only when sendPlayTime returns false.
        if (!PlayTimeManager.sendPlayTime(this, onSuccess, GameManager) && forcedSuccess) onSuccess?.invoke()
        // Stopped in onPause, so play time is sent repeatedly only while resumed.
        recurringTask.start(true)
    }
}
