/*
 * Turns a game's progress into notification ids, adds the service's skipped indices to that
 * progress and sends the game notification through the service.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import unnamed.GameProgress

internal class SaveStatsJob(
    private val game: Game?,
    private val stats: GameProgress?,
    private val timeService: TimeService
) {

    fun run() {
        // Nothing is sent when the game or progress is missing or the recorded user play time is
        // zero or negative.
        if (game != null && stats != null && stats.getUserTimePlayed() > 0) {
            val notiIds = ArrayList<Int>()
            TimeService.addStatNotifications(timeService, notiIds, stats)
            stats.addProgress(timeService.skippedIndices)
            timeService.sendGameNotification(
                notiIds,
                stats,
                game
            )
        }
    }
}
