/*
 * A suspend function object that first records a PINNED_PICK_GAME event and then launches the
 * game. Both calls use the pinned card source and the pick index. All its inputs come in through
 * the constructor, and it does not use the coroutine scope it is given.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.CardSource
import unnamed.MixlistGame
import unnamed.PinnedPickViewModel
import kotlinx.coroutines.CoroutineScope
private class PinnedPickLambda(
    private val viewModel: PinnedPickViewModel,
    private val gameItem: MixlistGame,
    private val pickIndex: Int,
    private val guid: String,
    private val eventName: String,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventTracker.trackGameEvent(
            "PINNED_PICK_GAME",
            gameItem.id,
            CardSource.Pinned.type,
            pickIndex,
            0,
            null
        )
        // The guid, event name and source go only to the launcher, not to the tracked event.
        viewModel.gameLauncher.launchGame(
            gameItem.id,
            CardSource.Pinned.type,
            pickIndex,
            0,
            null,
            false,
            guid,
            eventName,
            source
        )
    }
}
