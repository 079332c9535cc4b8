/*
 * Scheduled action that sends play time for a TimedActivity, passing its current resumeCallback
 * and GameManager.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager

internal class TimeTrackingResumeAction(private val activity: TimedActivity) : () -> Unit {

    override fun invoke() {
        PlayTimeManager.sendPlayTime(activity, activity.resumeCallback, GameManager)
    }
}
