/*
 * Builds an analytics event for a game looked up by tracking pid and sends it under the caller's
 * event name. If no game is found, it logs an error and sends nothing.
 */
package com.brinetia.mixlist.domain.usecase.config.impl

import com.brinetia.mixlist.domain.analytics.Analytics
import unnamed.Logger
import com.brinetia.mixlist.domain.repository.GameFetcher
import com.brinetia.mixlist.domain.usecase.config.LogGameEvent

class LogGameEventUseCase(
    private val fetcher: GameFetcher,
    private val analytics: Analytics,
) : LogGameEvent {

    override suspend fun log(
        name: String,
        trackingPid: String,
        listType: String,
        listPosition: Int,
        gamePosition: Int?,
        auctionHouseOfferId: String?,
    ) {
        // The lookup is keyed by trackingPid, and only the game inside the fetched object is used
        // afterwards.
        val game = fetcher.fetch(trackingPid)?.game
        if (game == null) {
            Logger.error("Unable to log game for $trackingPid", null)
            return
        }

        // buildMap keeps insertion order. Each optional value is added only when non-null, so a
        // null gamePosition leaves out the GAME_POSITION key entirely rather than storing null.
        // LIST_POSITION, LIST_TYPE, PID, OFFER_ID and NETWORK_ID are always present.
        val params = buildMap<String, Any?> {
            put("LIST_POSITION", listPosition)
            gamePosition?.let {
                put("GAME_POSITION", it)
            }
            put("LIST_TYPE", listType)
            auctionHouseOfferId?.let {
                put("LIST_TITLE", it)
            }
            put("PID", trackingPid)
            put("OFFER_ID", game.offerId)
            put("NETWORK_ID", game.networkId)
            game.campaignId?.let {
                put("CAMPAIGN", it)
            }
            game.title?.let {
                put("TITLE", it)
            }
        }

        analytics.logEvent(name, params)
    }

    companion object
}
