package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brinetia.mixlist.data.local.entity.data.Game
import com.brinetia.ui.view.text.LabelText
import unnamed.BoostType
import unnamed.GameBoost

/**
 * A game card's text over its image: for a boosted game, the time its boost (its live-ops event
 * or running campaign) has left, then the title (on one line on a wide card).
 */
@Composable
internal fun GameDetails(
    game: Game,
    boost: GameBoost?,
    modifier: Modifier = Modifier,
    isWide: Boolean = false
) {
    Column(modifier = modifier) {
        if (boost != null && boost.expiresAt > 0) {
            ExpirableBoost(boost, Modifier.padding(bottom = 4.dp))
        }
        LabelText(AnnotatedString(game.title ?: ""), color = Color.White, maxLines = if (isWide) 1 else 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The corner badge of a boosted game: its live-ops event's text, or the campaign's multiplier.
 */
@Composable
internal fun BoostBadge(boost: GameBoost, modifier: Modifier = Modifier) {
    val text = when (boost.type) {
        BoostType.GemBoost -> boost.text
        BoostType.PaidBoost -> boost.campaign?.modifier?.let { "x$it" } ?: boost.text
    }
    BoostLabel(AnnotatedString(text), modifier)
}
