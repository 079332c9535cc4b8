/*
 * Records an impression through the tracker for a game fetched by offer id. If the game is an
 * install, discover or secret-discover entry, only a debug message is written instead. A failed
 * fetch logs an error and stops.
 */
package com.brinetia.mixlist.domain.usecase.config.impl

import unnamed.Logger
import com.brinetia.mixlist.domain.repository.GameFetcher
import com.brinetia.mixlist.domain.tracking.Tracker
import com.brinetia.mixlist.domain.usecase.config.LogImpression

class LogImpressionUseCase(
    private val tracker: Tracker,
    private val fetcher: GameFetcher,
) : LogImpression {

    override suspend fun log(
        offerId: String,
        pid: String,
        listPosition: Int,
        gamePosition: Int,
        auctionHouseListContext: String?
    ) {
        val fetchedGame = fetcher.fetch(offerId)
        if (fetchedGame == null) {
            Logger.error("Unable to log impression for $offerId", null)
            return
        }

        val game = fetchedGame.game
        // Any one of these three flags suppresses tracking for the game.
        if (game.isInstall || game.isDiscover || game.isSecretDiscover) {
            Logger.debug("Disabled impression for $offerId", null)
        } else {
            // The pid argument is forwarded as the tracker's listType, and the whole fetched
            // object is passed, not just its game.
            tracker.trackImpression(
                game = fetchedGame,
                listType = pid,
                listPosition = listPosition,
                gamePosition = gamePosition,
                auctionHouseListContext = auctionHouseListContext
            )
        }
    }
}
