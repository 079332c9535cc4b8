/*
 * Handles a card tap in two steps: it logs an analytics event named by card type, then passes the
 * same click details, plus score, source and origin gamertag, to the repository.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import unnamed.MixCardType
import unnamed.MixGame

internal suspend fun CardClickAction(
    viewModel: MixlistCardViewModel,
    cardType: MixCardType,
    game: MixGame,
    position: Int,
    rank: Int,
    sourceSection: String,
    scoreValue: String?,
    source: String?,
    originGamertag: String?,
) {
    // Boosted and KeepPlaying get their own event names; any other type falls back to
    // GAME_CARD_CLICK.
    val action = when (cardType) {
        MixCardType.Boosted -> "BOOSTED_CARD_CLICK"
        MixCardType.KeepPlaying -> "KEEP_PLAYING_CARD_CLICK"
        else -> "GAME_CARD_CLICK"
    }
    viewModel.analytics.logCardClick(
        action = action,
        mixId = game.id,
        mixCardType = cardType.type,
        compositePosition = position,
        cardRankInList = rank,
        sourceSection = sourceSection,
    )
    // The boolean flag is true only for KeepPlaying cards.
    viewModel.repository.onCardClick(
        game.id,
        cardType.type,
        position,
        rank,
        sourceSection,
        cardType == MixCardType.KeepPlaying,
        scoreValue,
        source,
        originGamertag,
    )
}
