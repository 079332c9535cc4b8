/*
 * Refreshes one game by package number through the mixlist API, with analytics events before and
 * after. If refreshGame throws, the end event is not logged.
 */
package com.brinetia.brinetia.view.views.game

import com.brinetia.common.model.models.game.Game
import com.brinetia.mixlist.api.game.MixlistGameApi
import unnamed.logAnalyticsEvent

suspend fun keepPlayingRefresh(button: GameDetailsButton, game: Game) {
    logAnalyticsEvent(button.context, "KEEP_PLAYING_REFRESH_START", null)
    MixlistGameApi.refreshGame(game.packageNumber)
    logAnalyticsEvent(button.context, "KEEP_PLAYING_REFRESH_END", null)
}
