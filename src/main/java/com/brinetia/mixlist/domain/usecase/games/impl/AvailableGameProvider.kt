/*
 * Looks up a game by id and, when found, returns a copy that keeps only the entries whose time
 * window holds the current moment. A missing game yields null and one info log line.
 */
package com.brinetia.mixlist.domain.usecase.games.impl

import unnamed.Game
import unnamed.GameProvider
import unnamed.GameSource
import unnamed.Logger

class AvailableGameProvider(
    private val gameSource: GameSource
) : GameProvider {
    override suspend fun getAvailableGame(gameId: String): Game? {
        return gameSource.getGame(gameId)?.trimEntries()
                ?: null.also {
                    Logger.info("Game is not available in the list of games - $gameId")
                }
    }

    private fun Game.trimEntries(): Game {
        if (this.entries.isEmpty()) return this

        val now = System.currentTimeMillis()
        // The window is start-inclusive and end-exclusive: an entry with startTime 100 and endTime
        // 200 is kept at now 100 but dropped at now 200.
        val availableEntries = this.entries.filter { window ->
            val endAvailable = window.endTime > now
            val startAvailable = window.startTime <= now

            return@filter endAvailable && startAvailable
        }

        return this.copy(
            entries = availableEntries
        )
    }

}
