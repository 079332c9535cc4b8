/*
 * Reports play time when the activity resumes and again through a recurring task while it stays in
 * the foreground. Pausing stops the task and drops the onSuccess callback, so subclasses must set
 * it again before each resume.
 */
package com.brinetia.brinetia.game

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager
import com.brinetia.brinetia.utils.RecurringTask

abstract class GameSensitiveActivity : BrinetiaActivity() {

    private val checkPlayTimeManager: RecurringTask = RecurringTask {
        PlayTimeManager.sendPlayTime(this@GameSensitiveActivity, onSuccess)
    }
    protected var onSuccess: (() -> Unit)? = null
    protected var forcedSuccess: Boolean = false

    override fun onPause() {
        super.onPause()

        checkPlayTimeManager.stop()
        onSuccess = null
    }

    override fun onResume() {
        super.onResume()

        // When sendPlayTime returns false, forcedSuccess still lets the callback run.
        if (!PlayTimeManager.sendPlayTime(this, onSuccess) && forcedSuccess) {
            onSuccess?.invoke()
        }

        checkPlayTimeManager.start(true)
    }
}
