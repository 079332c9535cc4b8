/*
 * Subscribes to GameApi's game-list flow and hands each emitted JSON payload to a new
 * GameJsonCollector bound to the same view.
 */
package com.brinetia.brinetia.view.views.game

import com.brinetia.mixlist.api.game.GameApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class GamesFetchCoroutine(private val view: ServerDrivenGamesView) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running collector when a newer payload arrives, so a
        // superseded payload may stop partway through; invoke suspends for as long as the flow
        // keeps emitting.
        GameApi.observeGameLists().collectLatest { json ->
            GameJsonCollector(view).invoke(json)
        }
    }
}
