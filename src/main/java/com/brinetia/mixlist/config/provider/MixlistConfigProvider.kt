/*
 * Implements the game action listener as a do-nothing listener: every callback ignores its
 * arguments and returns Unit, and the session flow emits one constant and then completes. The
 * class keeps no fields, so callbacks may arrive in any order.
 */
package com.brinetia.mixlist.config.provider

import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.GameActionListener

internal class MixlistConfigProvider : GameActionListener {
    /* Always emits a single fixed value of 100 */
    override fun getSession(): Flow<Int> =
        flow {
            emit(100)
        }

    override fun onGameSelected(game: Game?) = Unit

    /**
     * All nine launch details are discarded, so nothing about a launched game reaches any other
     * code from this listener.
     */
    override fun onGameLaunched(
        game: Game?,
        type: String,
        index: Int,
        count: Int,
        source: String?,
        location: String?,
        isHighlighted: Boolean,
        artifactGuid: String,
        positionId: String
    ) = Unit

    override fun onDismissed() = Unit

    override fun onMessage(destination: String) = Unit
}
