/*
 * Reads the service's current game pids and a delay, taken from the held TimePlay's start time or
 * else TimeService.notificationIntervalMs, and passes both to TimeService.checkGameTime.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.timetracking.di.TimePlay
import unnamed.TimePlayHolder
import unnamed.TimePlayLocator

internal class DelayJob() {

    suspend fun run(
        timeService: TimeService,
    ) {
        val pids = timeService.currentGamePid

        val delay = ((TimePlayLocator.current as TimePlayHolder).instance as TimePlay?)?.getStartTime()
            ?: TimeService.notificationIntervalMs
        TimeService.checkGameTime(timeService, pids, delay)
    }

}
