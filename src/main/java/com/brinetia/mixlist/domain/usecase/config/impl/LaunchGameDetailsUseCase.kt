/*
 * Resolves a game by id and, when found, asks the navigator to open its details screen. The list,
 * auction-house and tracking arguments pass through unchanged. A missing game is logged as an
 * error, and the call returns without navigating.
 */
package com.brinetia.mixlist.domain.usecase.config.impl

import unnamed.Logger
import com.brinetia.mixlist.domain.navigation.Navigator
import com.brinetia.mixlist.domain.repository.GameFetcher
import com.brinetia.mixlist.domain.usecase.config.LaunchGameDetails

class LaunchGameDetailsUseCase(
    private val navigator: Navigator,
    private val fetcher: GameFetcher,
) : LaunchGameDetails {

    override suspend fun launch(
        gameId: String,
        listType: String,
        listPosition: Int,
        gamePosition: Int,
        auctionHouseListContext: String?,
        auctionHouseBidPrice: Boolean,
        auctionHouseOfferId: String,
        trackingType: String,
        trackingPid: String
    ) {
        // The fetch suspends, so launch must run in a coroutine, and navigation waits until the
        // lookup finishes.
        val fetchedGame = fetcher.fetch(gameId)

        if (fetchedGame == null) {
            Logger.error("Unable to launch game details for $gameId", null)
            return
        }

        // Only a non-null fetch result reaches here, so the navigator never receives a missing
        // game.
        navigator.openGameDetails(
            game = fetchedGame,
            listType = listType,
            listPosition = listPosition,
            gamePosition = gamePosition,
            auctionHouseListContext = auctionHouseListContext,
            auctionHouseBidPrice = auctionHouseBidPrice,
            auctionHouseOfferId = auctionHouseOfferId,
            trackingType = trackingType,
            trackingPid = trackingPid,
        )
    }
}
