/*
 * Loads the current game and its progress for the service's game pids through the held TimePlay,
 * then runs SaveStatsJob with them on CoroutineContexts.io.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimePlay
import kotlinx.coroutines.withContext
import unnamed.CoroutineContexts
import unnamed.GameProgress
import kotlin.Pair
import unnamed.TimePlayHolder
import unnamed.TimePlayLocator

internal class FetchGameJob {

    suspend fun run(
        timeService: TimeService
    ) {
        val pids = timeService.currentGamePid

        // With no TimePlay held, game and progress both stay null, and SaveStatsJob.run then sends
        // nothing because it needs both.
        val timePlay = (TimePlayLocator.current as TimePlayHolder).instance as TimePlay?

        val result = timePlay?.loadState(timeService, pids)
            ?: Pair<Game?, GameProgress?>(null, null)

        val savedStats = result.first
        val stats = result.second

        // run suspends until SaveStatsJob finishes on the IO context.
        withContext(CoroutineContexts.io) {
            SaveStatsJob(
                game = savedStats,
                stats = stats,
                timeService = timeService
            ).run()
        }
    }
}
