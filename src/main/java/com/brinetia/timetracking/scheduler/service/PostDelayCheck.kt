/*
 * Checks the current game's time with the short delay, then resets the service state.
 */
package com.brinetia.timetracking.scheduler.service

suspend fun postDelayCheck(timeService: TimeService) {
    val isco = timeService.currentGamePid
    checkGameTime(timeService,isco, TimeService.shortDelayMs)
    timeService.resetState()
}
