package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimePlay
import unnamed.StopwatchTimer
import unnamed.TimerCopy

/**
 * Runs the install handling on a copy of the timer, stores the resulting game
 * and reports it as paused.
 */
suspend fun updateTrimTimer(timePlay: TimePlay, timeService: TimeService, timer: StopwatchTimer, game: Game) {
    // handleInstall gets a TimerCopy built from the timer, not the timer itself.
    val duplicateTimerCopy = TimerCopy(timer)
    // Trim is false here, and the second result is ignored, so this path sends no notifications.
    val (isg, _) = timePlay.handleInstall(timeService, duplicateTimerCopy, game, false)
    replaceGame(timeService, isg)
    timePlay.onGamePaused(timeService, isg, true)
}
