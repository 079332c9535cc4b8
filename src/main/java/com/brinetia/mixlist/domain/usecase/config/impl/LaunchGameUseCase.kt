/*
 * Fetches a game by id and hands it to the navigator to start. If the fetch returns null, it logs
 * an error and does nothing else.
 */
package com.brinetia.mixlist.domain.usecase.config.impl

import unnamed.Logger
import com.brinetia.mixlist.domain.navigation.Navigator
import com.brinetia.mixlist.domain.repository.GameFetcher
import com.brinetia.mixlist.domain.usecase.config.LaunchGame

class LaunchGameUseCase(
    private val navigator: Navigator,
    private val fetcher: GameFetcher,
) : LaunchGame {

    override suspend fun launch(gameId: String) {
        val fetchedGame = fetcher.fetch(gameId)
        if (fetchedGame == null) {
            Logger.error("Unable to launch game for $gameId", null)
            return
        }

        // Reached only after a successful fetch.
        navigator.launchGame(fetchedGame)
    }
}
