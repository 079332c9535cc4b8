/*
 * Base activity that sends play time on every resume, then reschedules a ScheduledTask that
 * repeats the send through TimeTrackingResumeAction. Pausing drops pending handler work and clears
 * resumeCallback, so a callback must be set again after each pause.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.scheduler.task.ScheduledTask
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager

abstract class TimedActivity : BaseActivity() {

    var resumeCallback: (() -> Unit)? = null
    var invokeCallbackOnResume = false
    val scheduler = ScheduledTask(TimeTrackingResumeAction(this))

    override fun onPause() {
        super.onPause()
        scheduler.handler.removeCallbacksAndMessages(null)
        resumeCallback = null
    }

    override fun onResume() {
        super.onResume()
        // The callback runs here only when sendPlayTime returns false and invokeCallbackOnResume
        // is set.
        if (!PlayTimeManager.sendPlayTime(this, resumeCallback, GameManager)) {
            if (invokeCallbackOnResume) {
                resumeCallback?.invoke()
            }
        }
        scheduler.reschedule(true)
    }

}
